package h1

/** A text field's text with its selection [b] (start in the high 32 bits, end in the low 32 bits). */
class TextFieldText(val text: String, val b: Long)

package app.layout

/** The scope a painter's content is shown in; [PainterImage.showPainter] draws within it. */
interface ContentScope

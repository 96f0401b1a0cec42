package app.layout

/** The scope a painter's content is shown in; [PlayerViewModel.showPainter] draws within it. */
interface ContentScope

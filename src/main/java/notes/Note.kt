package notes

/** The notes screens name the note model by this package. */
typealias Note = app.notes2.Note

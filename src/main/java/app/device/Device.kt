package app.device

/** The challenge a task belongs to, as the analytics names read it (name and English name). */
typealias Device = app.challenge4.Challenge

package mapping.content

/** A suggested challenge as its section row shows it ([Challenge.toDetailModel] makes it). */
typealias ChallengeDetail = app.home.ui.SectionListItem

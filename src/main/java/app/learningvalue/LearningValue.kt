package app.learningvalue

/** A list item (article or recipe row), named in analytics by its title and English name. */
typealias LearningValue = app.home.ui.SectionListItem

package article

/** The article card, under the name the article list delegates import. */
typealias Article = app.article.Article

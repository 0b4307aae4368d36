package com.norvolio.wannawell.domain.model.article

/** The article card the library lists, under the name the library screens import. */
typealias Article = app.article.Article

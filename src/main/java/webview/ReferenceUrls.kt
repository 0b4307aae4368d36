package webview

import model.types.Language

/** The health references page in this language (app/common/TextHelpers.kt). */
fun Language.healthReferencesUrl(): String = app.common.healthReferencesUrl(this)

package app.dynamiclink

import androidx.fragment.app.Fragment

/** The link handler delegate of [fragment], as the recipe detail calls it. */
@JvmName("dynamicLinksOf")
fun dynamicLinks(fragment: Fragment): DynamicLinkDelegate = fragment.dynamicLinks()

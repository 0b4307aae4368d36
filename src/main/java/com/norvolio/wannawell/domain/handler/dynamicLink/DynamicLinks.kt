package com.norvolio.wannawell.domain.handler.dynamicLink

import androidx.fragment.app.Fragment
import app.dynamiclink.DynamicLinkDelegate

/** The fragment's dynamic link handler (app.dynamiclink). */
fun Fragment.dynamicLinks(): DynamicLinkDelegate = app.dynamiclink.dynamicLinks(this)

package com.norvolio.wannawell.domain.handler.video

/** Posted to a video card: gives its play button the frosted background once laid out. */
typealias VideoCardInitializer = videocard.VideoCardBinder

package com.norvolio.wannawell.ui.util

import androidx.fragment.app.Fragment
import app.binding.FaqBinding
import app.challenge.ui.FaqSection
import com.norvolio.wannawell.domain.model.Video
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.challenge.ui.createVideoDelegate as videoDelegate
import app.challenge.ui.openVideo as playVideo

/** The video card holder of a challenge detail. */
fun Fragment.createVideoDelegate() = videoDelegate()

/** Opens [video] in the video player. */
fun Fragment.openVideo(video: Video) = playVideo(video)

/**
 * The FAQ section on the layout [binding] gives; it is made on first read and again whenever the
 * view (and so the binding) is new.
 */
fun faqSectionDelegate(listener: FaqSection.FaqListener?, binding: () -> FaqBinding) =
    object : ReadOnlyProperty<Any?, FaqSection> {
        private var boundTo: FaqBinding? = null
        private var section: FaqSection? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): FaqSection {
            val current = binding()
            val existing = section
            if (existing != null && boundTo === current) return existing
            return FaqSection(current, listener).also { section = it; boundTo = current }
        }
    }

package com.norvolio.wannawell.ui.util

import androidx.fragment.app.Fragment
import app.binding.FaqBinding
import app.challenge.ui.FaqSection
import app.content2.FAQ
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A screen's FAQ section: the questions of [binding], with clicks reported to [listener]. */
class FaqHelper(binding: FaqBinding, listener: FaqListener?) {

    fun interface FaqListener : FaqSection.FaqListener

    private val section = FaqSection(binding, listener)

    fun bindFaqs(faqs: List<FAQ>?) = section.bindFaqs(faqs.orEmpty())
}

/**
 * The FAQ section of [fragment], made from [binding] on first use and again whenever the view (and
 * so the binding) is new.
 */
fun createFaqHelper(fragment: Fragment, listener: FaqHelper.FaqListener?, binding: () -> FaqBinding) =
    object : ReadOnlyProperty<Any?, FaqHelper> {
        private var boundTo: FaqBinding? = null
        private var helper: FaqHelper? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): FaqHelper {
            val current = binding()
            val existing = helper
            if (existing != null && boundTo === current) return existing
            return FaqHelper(current, listener).also { helper = it; boundTo = current }
        }
    }

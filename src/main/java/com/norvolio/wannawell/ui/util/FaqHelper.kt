package com.norvolio.wannawell.ui.util

import androidx.fragment.app.Fragment
import app.binding.FaqBinding
import app.challenge.ui.FaqSection
import app.content2.FAQ

/**
 * A screen's FAQ section: the questions of the layout [binding] gives, with clicks reported to
 * [listener]; the section follows each new view.
 */
class FaqHelper(binding: () -> FaqBinding, listener: FaqListener?) {

    fun interface FaqListener : FaqSection.FaqListener

    private val section by faqSectionDelegate(listener, binding)

    fun bindFaqs(faqs: List<FAQ>?) = section.bindFaqs(faqs.orEmpty())
}

/** The FAQ section of [fragment], made from [binding] on first use. */
fun createFaqHelper(fragment: Fragment, listener: FaqHelper.FaqListener?, binding: () -> FaqBinding) =
    lazy { FaqHelper(binding, listener) }

/*
 * Shows FAQ entries in a horizontal list inside the given binding. Taps go to the optional
 * listener through the adapter.
 */
package app.challenge.ui

import androidx.core.view.isVisible
import app.binding.FaqBinding
import app.challenge.FaqAdapter
import app.content2.FAQ
import app.extensions.setHorizontalLinear

class FaqSection(
    private val binding: FaqBinding,
    listener: FaqListener?
) {

  fun interface FaqListener {
    fun onFaqClicked(faq: FAQ)
  }

  private val adapter = FaqAdapter(listener = listener)

  init {
    binding.rvFaq.apply {
      setHorizontalLinear()
      adapter = this@FaqSection.adapter
    }
  }

  /**
   * Replaces the adapter items and hides the whole section when the list is empty.
   */
  fun bindFaqs(faqs: List<FAQ>) {
    adapter.setItems(faqs)
    binding.root.isVisible = faqs.isNotEmpty()
  }
}

package app.challenge.ui

import app.binding.CommunityShowcaseBinding
import app.binding.SectionHeaderListBinding
import app.community2.CommunityAdapter
import app.home.ui.HeaderAction
import app.home.ui.SectionAdapter

/** The list binders of ListViewBinders.kt, called with the binding first as the adapters do. */
object ListViewBinders {
    fun bindHeader(
        binding: SectionHeaderListBinding,
        headerText: String,
        adapter: SectionAdapter,
        headerAction: HeaderAction? = null,
    ) = binding.bindHeader(headerText, adapter, headerAction)

    fun setupCommunityList(binding: CommunityShowcaseBinding, adapter: CommunityAdapter) =
        binding.setupCommunityList(adapter)
}

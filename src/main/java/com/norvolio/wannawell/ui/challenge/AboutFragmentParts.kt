package com.norvolio.wannawell.ui.challenge

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.norvolio.wannawell.ui.custom.BenefitListView

/** Shows [items] in this list. */
fun <T> ListAdapter<T, *>.submit(items: List<T>?) = submitList(items)

/** Prepares the benefit list; its work runs in [scope]. */
fun BenefitListView.setup(scope: LifecycleCoroutineScope) = setupList(scope)

/*
 * Horizontal list of challenge benefits in its own inflated layout. setupList must be called
 * first: it creates the adapter, sends item clicks to the given callback and configures the
 * recycler. setBenefits only hands lists to that adapter.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.BenefitsBinding
import app.challenge4.ChallengeBenefit
import app.extensions.setHorizontalLinear
import app.home.ui.BenefitListAdapter
import app.challenge.ui.linearSpacing
import com.norvolio.wannawell.R

class BenefitListView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	private val binding: BenefitsBinding
	
	private var onExpanded: (ChallengeBenefit) -> Unit = {}
	
	private var adapter: BenefitListAdapter? = null
	
	init {
		inflate(context, R.layout.layout_benefitl_list, this)
		binding = BenefitsBinding.bind(this)
	}
	
	fun setupList(
		lifecycleCoroutineScope: LifecycleCoroutineScope, onExpanded: (ChallengeBenefit) -> Unit = {}
	) {
		this.onExpanded = onExpanded
		// Calling setupList again replaces both the adapter and the click callback.
		adapter = BenefitListAdapter(
			lifecycleScope = lifecycleCoroutineScope,
			onClick = { onExpanded(it) }
		)
		binding.benefitsRecycler.apply {
			setHorizontalLinear()
			adapter = this@BenefitListView.adapter
			linearSpacing {
				// Item gap, in pixels, read from the spacing06 dimension.
				spacing = resources.getDimension(R.dimen.spacing06)
			}
		}
	}
	
	fun setBenefits(benefits: List<ChallengeBenefit>) {
		// Silently dropped if setupList has not run yet.
		adapter?.submitList(benefits)
	}
}

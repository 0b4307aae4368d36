package com.norvolio.wannawell.ui.challenge.funnel

import androidx.activity.viewModels
import app.bottomsheet.BaseFragment
import app.locale.LocaleActivity
import com.norvolio.wannawell.base.BaseViewModel

/** Base of the join-flow activities that name their screen in getScreenName() and track it. */
abstract class FunnelBaseActivity : LocaleActivity() {
    private val baseViewModel: BaseViewModel by viewModels()

    open fun getScreenName(): String = javaClass.simpleName

    fun trackScreen(screenName: String) = baseViewModel.trackScreen(screenName)

    fun onNewPageVisible(screenName: String) = trackScreen(screenName)
}

/** Funnel pages; BaseFragment tracks each page when it resumes. */
typealias FunnelFragmentBase = BaseFragment
typealias FunnelBaseFragment = BaseFragment
typealias BaseStepFragment = BaseFragment
typealias BaseFunnelFragment = BaseFragment

/** A funnel page built from its layout and tracked under its page title. */
abstract class BaseFunnelFragment2(layoutId: Int) : BaseFragment(layoutId) {
    abstract val pageTitle: String

    override fun getAnalyticsScreenName(): String = pageTitle
}

/*
 * Hosts a two-page leaderboard screen. It reads the user's rank, the corporate rank and a
 * starting-tab flag from the launching intent, and hands the ranks to LeaderBoardViewModel. It
 * then builds a ViewPager2 whose tabs TabLayoutMediator labels. readIntentExtras must run before
 * setupViews, because the pager adapter uses corporateRank to decide whether the corporate page
 * exists. The initial page is chosen last, once the adapter is attached.
 */
package com.norvolio.wannawell.ui.profile.leaderboard

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.R
import app.binding.LeaderBoardBinding
import app.extensions.dpToPxInt
import extensions.isAtLeast
import app.extensions.isNotNull
import app.extensions.setTabMargins
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LeaderBoardActivity : Hilt_LeaderBoardActivity() {

    private val viewModel by viewModels<LeaderBoardViewModel>()

    private lateinit var binding: LeaderBoardBinding

    private var userRank: Int? = null
    private var corporateRank: Int? = null
    private var hasChosenGeneral: Boolean = true

    override val screenName: String = "Leaderboard Page"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setupViews, because setupViewPager reads corporateRank through
        // hasCorporateRank and that field is still null until this runs.
        readIntentExtras()

        setupViews()
        selectInitialTab()
    }

    private fun setupViews() {
        binding.toolbar.run {
            setOnBackClickedListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        setupViewPager()
        setupTabs()
        binding.tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            setTabMargins(dpToPxInt(12))
        }
    }

    private fun setupTabs() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * The mediator calls this once per page, so a one-page adapter only ever passes position 0.
     * Positions matching neither tab leave the tab unlabelled.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            LeaderBoardTab.General.position -> {
                tab.text = getString(R.string.leaderboard_rank_button)
                tab.id = 1001
            }
            LeaderBoardTab.Corporate.position -> {
                tab.text = getString(R.string.leaderboard_corporate_button)
                tab.id = 1010
            }
        }
    }

    private fun setupViewPager() {
        // The corporate tab is only shown when a corporate rank was passed in
        val adapter = LeaderBoardPagerAdapter(
            supportFragmentManager,
            lifecycle,
            hasCorporateRank()
        )
        binding.viewPager.adapter = adapter
    }

    private fun readIntentExtras() {
        // A null extras bundle short-circuits to null, and a missing key yields NO_RANK (-1).
        // Either value then goes through the isAtLeast 0 check, and takeIf stores null when the
        // check fails.
        userRank = intent.extras?.getInt(USER_RANK_KEY, NO_RANK)
            .takeIf { it isAtLeast 0 }

        corporateRank = intent.extras?.getInt(CORPORATE_RANK_KEY, NO_RANK)
            .takeIf { it isAtLeast 0 }

        // The true default applies only when there is no extras bundle at all. If extras exist but
        // lack this key, Bundle.getBoolean returns false, so the Corporate position is requested.
        hasChosenGeneral = intent.extras?.getBoolean(HAS_CHOSEN_GLOBAL_LEADERBOARD_KEY) ?: true

        viewModel.updateRanks(userRank, corporateRank)
    }

    private fun selectInitialTab() {
        val initialTabPosition = if (hasChosenGeneral) {
            LeaderBoardTab.General.position
        } else {
            LeaderBoardTab.Corporate.position
        }

        binding.viewPager.currentItem = initialTabPosition
    }

    private fun hasCorporateRank(): Boolean {
        return corporateRank.isNotNull
    }

    companion object {
        const val USER_RANK_KEY = "USER_RANK_KEY"
        const val CORPORATE_RANK_KEY = "CORPORATE_RANK_KEY"
        /**
         * The stored key string differs from the constant's name, so launchers must pass this
         * constant rather than a literal built from the name.
         */
        const val HAS_CHOSEN_GLOBAL_LEADERBOARD_KEY = "HAS_CHOOSE_GENERAL"
        const val NO_RANK = -1
    }
}

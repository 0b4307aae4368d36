/*
 * onViewCreated wires each tap target to a navigation destination or an activity, then registers
 * four observers on the view model: profile LiveData, badges, the week's moods and photo uploads.
 * After that it asks the view model to refresh. The profile observer fills the header, stats, goal
 * levels and buddies, and stores both ranks in fields that openLeaderboard later sends as extras.
 * A picked photo is copied to a cache file and passed to the view model to upload, and a
 * successful upload reloads the photo view.
 */
package com.norvolio.wannawell.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ProfileBinding
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.buddies.BuddyAdapter
import app.buddies.BuddyItem
import app.buddies.GoalLevel
import app.buddies.GoalLevelAdapter
import app.buddies.bind
import app.buddies.buildBadgesSpannable
import app.extensions.loadImage
import app.mood.model.Mood
import app.mood.model.withDefault
import badge.ui.BadgeGridAdapter
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.moodtrack.v3.MoodTrackerDialogFragment
import com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardActivity
import com.norvolio.wannawell.ui.profile.settings.PremiumStatusActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import ui.shared.state.ViewState

/**
 * The profile tab: name, photo, healthy coins, streaks and the week's moods, with the doors to the
 * screens only the profile opens (settings, notes, badges, saved content, invite, leaderboard).
 */
@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ProfileBinding
    /**
     * Both ranks stay NO_RANK until a successful profile arrives, so a tap on the coins card
     * before then opens the leaderboard with NO_RANK.
     */
    private var leaderboardRank = LeaderBoardActivity.NO_RANK
    private var corporateRank = LeaderBoardActivity.NO_RANK
    private val badgeAdapter = BadgeGridAdapter()
    private val goalLevelAdapter = GoalLevelAdapter()
    /**
     * A tap in the buddy list opens the same invite screen as the invite card.
     */
    private val buddyAdapter = BuddyAdapter { openInvite() }

    /** The picked photo is copied to the app's cache and uploaded from there. */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.uploadProfilePhoto(copyToCache(it)) }
    }

    override fun getAnalyticsScreenName(): String = "Profile Page"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observe(), because every observer writes through binding, and the
        // lateinit would throw if it were unset.
        binding = ProfileBinding.bind(view)
        binding.toolbar.setSettingsClickListener { sendNavigation(NavDestination.Settings) }
        binding.notesLayout.setOnClickListener { sendNavigation(NavDestination.Notes) }
        binding.savedChallengesLayout.setOnClickListener { sendNavigation(NavDestination.SavedChallenge) }
        binding.playlistLayout.setOnClickListener { sendNavigation(NavDestination.Playlist) }
        binding.recipeLayout.setOnClickListener { sendNavigation(NavDestination.FavoriteRecipe) }
        binding.articleLayout.setOnClickListener { sendNavigation(NavDestination.ReadArticle) }
        binding.seeAllBadgesButton.setOnClickListener { sendNavigation(NavDestination.BadgesFragment) }
        binding.cardInvite.setOnClickListener { openInvite() }
        binding.rvEarnedBadges.adapter = badgeAdapter
        binding.goalLevelRv.adapter = goalLevelAdapter
        binding.inviteBuddyRv.adapter = buddyAdapter
        binding.healthCoinsCard.setOnClickListener { openLeaderboard() }
        // GetContent accepts any image type here. A cancelled pick gives a null uri, which the
        // pickPhoto callback ignores.
        binding.editIcon.setOnClickListener { pickPhoto.launch("image/*") }
        binding.buttonPremium.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumStatusActivity::class.java))
        }
        // Shows the view model's stored name at once; the profile observer later replaces it with
        // firstName.
        binding.userNameText.text = viewModel.getUserName()
        observe()
        // The refresh is requested only after all observers are registered.
        viewModel.refresh()
    }

    private fun observe() {
        // Only Success states draw; loading or error states return early, so the views keep their
        // previous values.
        viewModel.getProfileLiveData().observe(viewLifecycleOwner) { state ->
            val profile = (state as? ViewState.Success)?.value?.myProfile ?: return@observe
            binding.userNameText.text = profile.firstName.orEmpty()
            binding.healthCoinsText.text = profile.totalHealthyCoins.orEmpty()
            binding.profilePhoto.loadImage(profile.profilePhoto)
            // A missing rank falls back to NO_RANK, replacing any earlier rank.
            leaderboardRank = profile.leaderboardRank ?: LeaderBoardActivity.NO_RANK
            corporateRank = profile.corporateLeaderboardRank ?: LeaderBoardActivity.NO_RANK
            binding.profileStatsView.setStats(profile)
            // Null entries are dropped, and a missing goal name or progress becomes "" or 0. For
            // example, an entry with no goal and no progress becomes GoalLevel("", 0).
            goalLevelAdapter.submitList(profile.goalLevels.orEmpty().filterNotNull()
                .map { GoalLevel(it.goal?.name.orEmpty(), it.progress ?: 0) })
            // Null users are dropped, the email is passed as it is, and the other text fields
            // default to empty.
            buddyAdapter.submitList(profile.invitedUsers.orEmpty().filterNotNull().map {
                BuddyItem(it.id, it.firstName.orEmpty(), it.email, it.profilePhoto.orEmpty(), it.totalExperiencePoints.orEmpty())
            }.toMutableList())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and starts again after that, so
            // badges update only while the view is visible.
            viewModel.getAvailableItemsFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { badges ->
                badgeAdapter.submitList(badges)
                // The description is built from the badge count alone.
                binding.yourEarnedBadgesDescription.text = buildBadgesSpannable(requireContext(), badges.size)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUiStateFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                val week = (state as? ViewState.Success)?.value ?: return@collect
                val days = listOf(binding.weeklyMood1, binding.weeklyMood2, binding.weeklyMood3, binding.weeklyMood4,
                    binding.weeklyMood5, binding.weeklyMood6, binding.weeklyMood7)
                // zip stops at the shorter list. With a five-day week, the sixth and seventh
                // layouts keep what they showed before; days beyond seven are ignored.
                days.zip(week).forEach { (layout, day) -> bind(layout, day, ::showMoodPicker) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a successful upload replaces the photo, loading the value the upload returned.
            viewModel.getPhotoUploadFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state is ViewState.Success) binding.profilePhoto.loadImage(state.value)
            }
        }
    }

    /** Today's mood opens the picker, as the toolbars' greeting does. */
    private fun showMoodPicker(current: Mood?) {
        // The dialog is a child of this fragment, and the chosen mood goes straight to saveMood.
        MoodTrackerDialogFragment.builder()
            .onMoodSelected(viewModel::saveMood)
            .initialMood(current.withDefault())
            .show(childFragmentManager)
    }

    private fun openInvite() = startActivity(Intent(requireContext(), InviteActivity::class.java))

    private fun openLeaderboard() {
        // The ranks sent are the ones from the latest successful profile.
        startActivity(Intent(requireContext(), LeaderBoardActivity::class.java)
            .putExtra(LeaderBoardActivity.USER_RANK_KEY, leaderboardRank)
            .putExtra(LeaderBoardActivity.CORPORATE_RANK_KEY, corporateRank))
    }

    private fun copyToCache(uri: Uri): File {
        // The fixed name means each pick overwrites the previous copy in the cache directory.
        val file = File(requireContext().cacheDir, "profile_photo.jpg")
        // use closes both the input and output streams after the copy, even if it throws.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}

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
import app.buddies.bind
import app.extensions.loadImage
import com.norvolio.wannawell.R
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
    private var leaderboardRank = LeaderBoardActivity.NO_RANK
    private var corporateRank = LeaderBoardActivity.NO_RANK

    /** The picked photo is copied to the app's cache and uploaded from there. */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.uploadProfilePhoto(copyToCache(it)) }
    }

    override fun getAnalyticsScreenName(): String = "Profile Page"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileBinding.bind(view)
        binding.toolbar.setSettingsClickListener { sendNavigation(NavDestination.Settings) }
        binding.notesLayout.setOnClickListener { sendNavigation(NavDestination.Notes) }
        binding.savedChallengesLayout.setOnClickListener { sendNavigation(NavDestination.SavedChallenge) }
        binding.playlistLayout.setOnClickListener { sendNavigation(NavDestination.Playlist) }
        binding.recipeLayout.setOnClickListener { sendNavigation(NavDestination.FavoriteRecipe) }
        binding.articleLayout.setOnClickListener { sendNavigation(NavDestination.ReadArticle) }
        binding.seeAllBadgesButton.setOnClickListener { sendNavigation(NavDestination.BadgesFragment) }
        binding.cardInvite.setOnClickListener { startActivity(Intent(requireContext(), InviteActivity::class.java)) }
        binding.healthCoinsCard.setOnClickListener { openLeaderboard() }
        binding.editIcon.setOnClickListener { pickPhoto.launch("image/*") }
        binding.buttonPremium.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumStatusActivity::class.java))
        }
        binding.userNameText.text = viewModel.getUserName()
        observe()
        viewModel.refresh()
    }

    private fun observe() {
        viewModel.getProfileLiveData().observe(viewLifecycleOwner) { state ->
            val profile = (state as? ViewState.Success)?.value?.myProfile ?: return@observe
            binding.userNameText.text = profile.firstName.orEmpty()
            binding.healthCoinsText.text = profile.totalHealthyCoins.orEmpty()
            binding.profilePhoto.loadImage(profile.profilePhoto)
            leaderboardRank = profile.leaderboardRank ?: LeaderBoardActivity.NO_RANK
            corporateRank = profile.corporateLeaderboardRank ?: LeaderBoardActivity.NO_RANK
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUiStateFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                val week = (state as? ViewState.Success)?.value ?: return@collect
                val days = listOf(binding.weeklyMood1, binding.weeklyMood2, binding.weeklyMood3, binding.weeklyMood4,
                    binding.weeklyMood5, binding.weeklyMood6, binding.weeklyMood7)
                days.zip(week).forEach { (layout, day) -> bind(layout, day) { mood -> mood?.let(viewModel::saveMood) } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPhotoUploadFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state is ViewState.Success) binding.profilePhoto.loadImage(state.value)
            }
        }
    }

    private fun openLeaderboard() {
        startActivity(Intent(requireContext(), LeaderBoardActivity::class.java)
            .putExtra(LeaderBoardActivity.USER_RANK_KEY, leaderboardRank)
            .putExtra(LeaderBoardActivity.CORPORATE_RANK_KEY, corporateRank))
    }

    private fun copyToCache(uri: Uri): File {
        val file = File(requireContext().cacheDir, "profile_photo.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}

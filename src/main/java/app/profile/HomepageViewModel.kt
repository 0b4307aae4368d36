package app.profile

import app.home.ui2.ProfileAvatarModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The profile avatar the tab screens show in their toolbars, shared by all of them: the photo and
 * whether unread notifications wait.
 */
@Singleton
class HomepageViewModel @Inject constructor() {
    private val state = MutableStateFlow(ProfileAvatarModel.createEmpty())

    val combinedState: StateFlow<ProfileAvatarModel> = state

    @JvmName("combinedStateFlow")
    fun getCombinedState() = combinedState

    /** Keeps the avatar shown; a screen opening asks for it again. */
    suspend fun refreshIfNeeded() {
        state.value = state.value.copy()
    }

    /** The home page's avatar has no photo of its own; the shared one stays. */
    suspend fun loadHomepage(homepageId: Int?) {
        refreshIfNeeded()
    }
}

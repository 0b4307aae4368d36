/*
 * Maps a challenge id and its Tier to the NavDestination to open, choosing an active or passive
 * screen by asking ChallengeStateController.isActive. openChallenge only forwards a Challenge's id
 * and type to openChallengeOfType. Each resolver queries the controller with the tier or target it
 * handles.
 */
package app.home.ui

import app.bottomsheet.NavDestination
import app.challenge4.Challenge
import app.content.Target
import app.content.Tier
import app.entitlements.ChallengeStateController
import com.norvolio.wannawell.ui.challenge.active.StartTab

class ChallengeDetailRouter(
    private val controller: ChallengeStateController
) : ChallengeDetailNavigator {


    private fun resolveStandard(id: String): NavDestination =
        if (controller.isActive(id, Tier.Major)) {
            NavDestination.ActiveMajorChallenge(id)
        } else {
            NavDestination.PassiveMajorChallenge(id)
        }

    private fun resolveDuration(id: String): NavDestination {
        val isActive = controller.isActive(id, Tier.Mini)
        // Mini challenges always open ValsaRioDetail and differ only in the starting page index:
        // YourTasksTab when active, AboutTab otherwise.
        val tab = (if (isActive) StartTab.YourTasksTab else StartTab.AboutTab).pageIndex
        return NavDestination.ValsaRioDetail(tab, id)
    }

    private fun resolveVariantB(id: String, type: Target.ItemTarget): NavDestination =
        if (controller.isActive(id, type)) {
            NavDestination.ActiveProgramDetail2(id)
        } else {
            NavDestination.PassiveProgramDetail2(id)
        }

    private fun resolveVariantC(id: String, type: Target.GroupTarget): NavDestination =
        if (controller.isActive(id, type)) {
            NavDestination.ActiveSerialChallenge(id)
        } else {
            NavDestination.PassiveSerialChallenge(id)
        }

    override fun openChallenge(challenge: Challenge): NavDestination {
        return openChallengeOfType(challenge.id, challenge.type)
    }

    override fun openChallengeOfType(challengeId: String, type: Tier): NavDestination {
        // The when is an expression with no else branch, so it compiles only while these four
        // cases cover every Tier, and a new Tier subtype needs a branch here. For both Target
        // cases the id comes from type.id, not from challengeId.
        return when (type) {
            Tier.Major -> resolveStandard(challengeId)
            Tier.Mini -> resolveDuration(challengeId)
            is Target.ItemTarget -> resolveVariantB(
                id = type.id,
                type = type
            )
            is Target.GroupTarget -> resolveVariantC(
                id = type.id,
                type = type
            )
        }
    }
}

/*
 * Gives each challenge benefit a random icon from a fixed pool of twelve drawable URIs. It avoids
 * repeats until the pool runs out and then refills it. assignBenefits does the drawing, and the
 * other public methods copy program, serial, ValsaRio or passive challenge models with their
 * benefits replaced. Each call starts a fresh pool, so results vary between calls and no state is
 * kept between them.
 */
package app.challenge.benefits

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.challenge.AboutChallenge
import app.challenge4.ChallengeBenefit
import app.common.resourceUriString
import app.valsario.detail.ValsaRioDetail
import app.passive.PassiveChallenge
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail

class ChallengeBenefitsAssigner @Inject constructor(@ApplicationContext private val context: Context) {

    // Refills the icon pool once every icon has been handed out.
    private fun ensureDefaultBenefits(list: MutableList<String>) =
        if (list.isEmpty()) list.apply { addAll(defaultBenefits()) } else list

    /**
     * Builds a new list on every call, so the pool that ensureDefaultBenefits mutates never
     * changes this source.
     */
    private fun defaultBenefits(): List<String> = mutableListOf(
        context.resourceUriString(R.drawable.ic_benefit_diet),
        context.resourceUriString(R.drawable.ic_benefit_family),
        context.resourceUriString(R.drawable.ic_benefit_healthy_food),
        context.resourceUriString(R.drawable.ic_benefit_love),
        context.resourceUriString(R.drawable.ic_benefit_lunch_time),
        context.resourceUriString(R.drawable.ic_benefit_mindfulness),
        context.resourceUriString(R.drawable.ic_benefit_relationships),
        context.resourceUriString(R.drawable.ic_benefit_self_love),
        context.resourceUriString(R.drawable.ic_benefit_skincare),
        context.resourceUriString(R.drawable.ic_benefit_sleep),
        context.resourceUriString(R.drawable.ic_benefit_training),
        context.resourceUriString(R.drawable.ic_benefit_work),
    )

    /**
     * Returns the benefits in input order, each copied with a drawn icon, and returns an empty
     * list for empty input. For example, with 14 benefits the first 12 get the whole pool in
     * random order. The pool then refills, and benefits 13 and 14 get two more icons that differ
     * from each other.
     */
    fun assignBenefits(benefits: List<ChallengeBenefit>): List<ChallengeBenefit> {
        var list = defaultBenefits().toMutableList()
        return buildList {
            benefits.forEach { benefit ->
                val icon = ensureDefaultBenefits(list).random()
                // Removing the drawn icon keeps it from being drawn again until the pool refills.
                list = list.apply { remove(icon) }
                add(benefit.copy(icon = icon))
            }
        }
    }

    /**
     * A null benefits list stays null. Only the about section is replaced, and the rest of the
     * detail is copied as is.
     */
    fun assignBenefitsToProgram(activeProgramDetailState: ActiveProgramDetail): ActiveProgramDetail {
        val aboutState = activeProgramDetailState.about.copy(
            benefits = activeProgramDetailState.about.benefits?.let { assignBenefits(it) }
        )
        return activeProgramDetailState.copy(about = aboutState)
    }

    fun assignBenefitsToSerial(activeSerialDetail: ActiveSerialDetail): ActiveSerialDetail {
        val aboutState = activeSerialDetail.about.copy(
            benefits = activeSerialDetail.about.benefits?.let { assignBenefits(it) }
        )
        return activeSerialDetail.copy(about = aboutState) as ActiveSerialDetail
    }

    /**
     * These benefits are not nullable, so they are always reassigned, even when empty.
     */
    fun assignBenefitsToValsaRio(valsaRioDetail: ValsaRioDetail): ValsaRioDetail {
        val benefits = valsaRioDetail.benefits.let { assignBenefits(it) }
        return valsaRioDetail.copy(benefits = benefits)
    }

    fun assignBenefitsToPassive(passiveChallenge: PassiveChallenge): PassiveChallenge {
        val benefits = passiveChallenge.benefits.let { assignBenefits(it) }
        return passiveChallenge.copy(benefits = benefits)
    }
}

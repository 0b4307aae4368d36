package app.challenge.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.SectionHeaderListBinding
import app.challenge4.Program
import app.entitlements.ChallengeStateController
import app.extensions.setHorizontalLinear
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.HeaderAction
import app.home.ui.ProgramAdapter
import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import app.home.ui.createChallengeNavigator
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import premium.PurchasableContentHandler

/**
 * The lists of the Explore showcase (app.explore.ExploreSectionView2): each adapter is made on
 * first use. Challenges and mini challenges hand the tapped item on with the navigator that picks
 * its screen; articles and recipes go through the content handler, which opens them, or first the
 * paywall for premium content the user hasn't paid for.
 */
fun createProgramDelegate(
    sectionView: Any,
    onProgramClicked: (Program) -> Unit,
): Lazy<ProgramAdapter> = lazy { ProgramAdapter(onProgramClicked) }

fun createTabsDelegate(
    sectionView: Any,
    challengeStateController: ChallengeStateController,
    onChallengeClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit,
): Lazy<SectionAdapter> = lazy {
    val navigator = createChallengeNavigator(challengeStateController)
    SectionAdapter { onChallengeClicked(it, navigator) }
}

fun valsaRioDelegateFactory(
    sectionView: Any,
    challengeStateController: ChallengeStateController,
    onValsaRioClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit,
): Lazy<SectionAdapter> = createTabsDelegate(sectionView, challengeStateController, onValsaRioClicked)

fun createPurchaseDelegate(
    sectionView: Any,
    purchasableContentHandler: PurchasableContentHandler,
    onPurchaseContentClicked: (SectionListItem) -> Unit,
): Lazy<SectionAdapter> = lazy {
    SectionAdapter { item ->
        purchasableContentHandler.purchase(PurchasableContent(item.id, item.title, item.isPremium))
    }
}

fun createArticleAdapter(
    sectionView: Any,
    articleStateController: PurchasableContentHandler,
    onArticleClicked: (SectionListItem) -> Unit,
): Lazy<SectionAdapter> = createPurchaseDelegate(sectionView, articleStateController, onArticleClicked)

/** A titled horizontal list; the header's button shows only with an action. */
fun bindHeader(
    sectionListItemBinding: SectionHeaderListBinding,
    headerLabel: String,
    dataAdapter: RecyclerView.Adapter<*>,
    action: HeaderAction? = null,
) = with(sectionListItemBinding) {
    headerText.text = headerLabel
    headerAction.visibility = if (action == null) android.view.View.GONE else android.view.View.VISIBLE
    headerAction.text = action?.text
    headerAction.setOnClickListener { view -> action?.onClick?.invoke(view) }
    sectionList.setHorizontalLinear()
    sectionList.adapter = dataAdapter
}

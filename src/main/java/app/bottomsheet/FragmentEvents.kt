package app.bottomsheet

import analytics.AnalyticsEvent
import android.view.View
import app.extensions.showSnackbar
import com.norvolio.wannawell.R

/** The name the screens use for sending an analytics event through the shared view model. */
fun BaseFragment.trackEvent(event: AnalyticsEvent) = trackAnalytics(event)

/** Shows the generic error snackbar on [container]. */
fun BaseFragment.showError(container: View) = getString(R.string.somethig_went_wrong).showSnackbar(container)

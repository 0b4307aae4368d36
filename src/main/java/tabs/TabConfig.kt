package tabs

import app.listener.NavigatorConfiguration
import com.norvolio.wannawell.TabId
import retention.ScreenRetentionPolicy

/**
 * The navigator configuration in terms of the main screen's tabs; horizontalReveal brings the
 * selected tab back into view on back before the screen is left.
 */
fun TabConfig(
    selectedTabId: TabId,
    horizontalReveal: Boolean,
    retentionPolicy: ScreenRetentionPolicy,
) = NavigatorConfiguration(selectedTabId.value, horizontalReveal, retentionPolicy)

/*
 * Launches PremiumActivity with only the optional paywall tags and reports whether it returned
 * success.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.extensions.isTrue
import com.norvolio.wannawell.ui.premium.PremiumActivity

class PremiumUnitContract(
    private val args: PaywallTagArgs?,
) : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, PremiumActivity::class.java)
            .apply {
                if (args != null) putExtra("E43FPlXZm6w4hHU", args)
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A result code other than RESULT_OK gives false without reading the intent, and
        // getBooleanExtra defaults the flag to false when it is absent.
        return resultCode == Activity.RESULT_OK &&
                intent?.getBooleanExtra("LexMhmNjWW", false).isTrue()
    }
}

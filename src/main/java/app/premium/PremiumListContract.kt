/*
 * Launches PremiumActivity for a result, passing optional paywall tags and an optional list of
 * strings, and reports whether the activity returned success.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.extensions.isTrue
import com.norvolio.wannawell.ui.premium.PremiumActivity

class PremiumListContract(
    private val args: PaywallTagArgs?,
) : ActivityResultContract<List<String>?, Boolean>() {

    override fun createIntent(context: Context, input: List<String>?): Intent {
        return Intent(context, PremiumActivity::class.java)
            .apply {
                if (args != null) {
                    putExtra("E43FPlXZm6w4hHU", args)
                }
                // A null input adds no extra. A non-null list is copied into an ArrayList because
                // putStringArrayListExtra takes that type.
                if (input != null) putStringArrayListExtra("gRjAxF9NHQnhN6F", ArrayList(input))
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK &&
                intent?.getBooleanExtra("LexMhmNjWW", false).isTrue()
    }
}

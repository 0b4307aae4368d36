/*
 * Launches PremiumActivity with a string input and optional paywall tags. It returns whether a
 * purchase succeeded, paired with product details read from the result intent.
 */
package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.extensions.isTrue
import app.extensions.orEmpty
import com.norvolio.wannawell.ui.premium.PremiumActivity

class PremiumStringContract(
    private val args: PaywallTagArgs?,
) : ActivityResultContract<String, Pair<Boolean, PurchasedProduct?>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, PremiumActivity::class.java).apply {
            // The result intent is read back under this same key to fill
            // purchasedFromContentWithID.
            putExtra("lsXDIRicjm", input)
            if (args != null) putExtra("E43FPlXZm6w4hHU", args)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, PurchasedProduct?> {
        val hasPurchased = resultCode == Activity.RESULT_OK &&
                intent?.getBooleanExtra("LexMhmNjWW", false).isTrue()

        // A PurchasedProduct is built even when hasPurchased is false or the intent is null, so
        // the second value is never null here and callers must check the first value.
        val purchasedProduct = PurchasedProduct(
            purchasedFromContentWithID = intent?.getStringExtra("lsXDIRicjm").orEmpty(),
            price = intent?.getStringExtra("WJLMeoZFXv").orEmpty(),
            currency = intent?.getStringExtra("cnJBcV6At0").orEmpty()
        )

        return hasPurchased to purchasedProduct
    }
}

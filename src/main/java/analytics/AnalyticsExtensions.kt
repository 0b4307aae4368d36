/*
 * Puts a nullable string under one fixed key in an Intent or Bundle.
 */
package analytics

import android.content.Intent
import android.os.Bundle

fun Intent.putIntentValue(value: String?) {
    putExtra("OvuuyLRWv60KMRN", value)
}

fun Bundle.putBundleValue(value: String?) {
    putString("OvuuyLRWv60KMRN", value)
}

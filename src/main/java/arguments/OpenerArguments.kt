package arguments

import analytics.putBundleValue
import android.os.Bundle

/** Stores the tag of the page that opened the screen, as the other detail screens do. */
fun Bundle.putToken(token: String?) = putBundleValue(token)

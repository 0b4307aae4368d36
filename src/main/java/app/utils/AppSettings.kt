package app.utils

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/** Bundle helpers the screens import from here. */
object AppSettings {
    /** The Serializable stored under [key], or null when it is absent or of another type. */
    @Suppress("DEPRECATION")
    inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java) else getSerializable(key) as? T
}

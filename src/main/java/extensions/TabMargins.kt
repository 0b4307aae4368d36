package extensions

import app.extensions.setTabMargins
import com.google.android.material.tabs.TabLayout

/** [px] pixels around each tab. */
fun TabLayout.margin(px: Int) = setTabMargins(px)

package app.extensions

import com.google.android.material.tabs.TabLayout

/** [marginPx] pixels around each tab of [tabLayout]. */
fun setTabMargins(tabLayout: TabLayout, marginPx: Int) = tabLayout.setTabMargins(marginPx)

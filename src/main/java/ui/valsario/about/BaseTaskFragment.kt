package ui.valsario.about

import androidx.annotation.LayoutRes
import app.bottomsheet.BaseFragment

/** Base of the "Your tasks" tabs (mini challenge, serial): a screen of task cards. */
abstract class BaseTaskFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId)

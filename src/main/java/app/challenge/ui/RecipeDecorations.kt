/*
 * Lets a BaseFragment create a fresh ToolbarControllerDelegate on every call.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment

fun BaseFragment.createDecoration(): ToolbarControllerDelegate = ToolbarControllerDelegate()

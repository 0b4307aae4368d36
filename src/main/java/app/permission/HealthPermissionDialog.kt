/*
 * Shows a health permission dialog with three controls and reports each tap to a
 * PermissionListener, then dismisses itself. The listener is set once, when newInstance creates
 * the dialog, and the Builder reaches newInstance too, turning its optional lambdas into that
 * listener. The view binding is held only between dialog creation and onDestroyView.
 */
package app.permission

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.HealthPermissionBinding
import app.extensions.createInformDialog
import com.norvolio.wannawell.R

class HealthPermissionDialog : AppCompatDialogFragment() {
  private var binding2: HealthPermissionBinding? = null
  /**
   * Non-null only after initBlock has bound the view and before onDestroyView clears it; reading
   * it outside that window throws.
   */
  private val binding: HealthPermissionBinding
    get() = binding2!!

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createInformDialog(
    R.layout.fragment_health_tracking_permission_dialog,
    initBlock = { view, _ ->
      binding2 = HealthPermissionBinding.bind(view)
      with(binding) {
        // Each handler calls the listener before dismissing; a null listener, as in a dialog
        // rebuilt by the system without newInstance, leaves the tap only dismissing.
        closeIcon.setOnClickListener {
          listener?.onAllow()
          dismiss()
        }
        allowAccessButton.setOnClickListener {
          listener?.onDeny()
          dismiss()
        }
        cancelButton.setOnClickListener {
          listener?.onSkip()
          dismiss()
        }
      }
    }
  )

  override fun onDestroyView() {
    super.onDestroyView()
    binding2 = null
  }

  /**
   * Kept in a plain field rather than the arguments Bundle, so it does not survive the fragment
   * being recreated.
   */
  private var listener: PermissionListener? = null

  companion object Factory {
    fun newBuilder(): Builder {
      return Builder()
    }

    class Builder {
      private var denyBlock: (() -> Unit)? = null
      private var allowBlock: (() -> Unit)? = null
      private var skipBlock: (() -> Unit)? = null

      fun build(): HealthPermissionDialog {
        // The anonymous listener reads the Builder's fields when a tap arrives, so a block set
        // after build() still takes effect, and an unset block makes the call a no-op returning
        // Unit.
        return newInstance(object : PermissionListener {
          override fun onAllow() = allowBlock?.invoke() ?: Unit

          override fun onDeny() = denyBlock?.invoke() ?: Unit

          override fun onSkip() = skipBlock?.invoke() ?: Unit
        })
      }

      /**
       * Uses the same tag as Factory.show, so both paths register the dialog under one
       * FragmentManager tag.
       */
      fun show(fragmentManager: FragmentManager) = build()
        .show(fragmentManager, "HealthTrackingPermissio")

      fun setDenyBlock(block: () -> Unit): Builder {
        denyBlock = block
        return this
      }

      fun setAllowBlock(block: () -> Unit): Builder {
        allowBlock = block
        return this
      }

      fun setSkipBlock(block: () -> Unit): Builder {
        skipBlock = block
        return this
      }
    }

    fun newInstance(listener: PermissionListener): HealthPermissionDialog = HealthPermissionDialog()
      .apply {
        this.listener = listener
      }

    fun show(fragmentManager: FragmentManager, listener: PermissionListener) = newInstance(listener)
      .show(fragmentManager, "HealthTrackingPermissio")
  }

  interface PermissionListener {
    fun onAllow()

    fun onSkip()

    fun onDeny()
  }

  /**
   * The listener as the main screen names its answers. The dialog reports its close icon as onAllow
   * and its Allow access button as onDeny, as the task selection reads them: close cancels, Allow
   * access connects.
   */
  interface Callback : PermissionListener {
    fun onConnect()

    fun onCancel()

    override fun onAllow() = onCancel()

    override fun onDeny() = onConnect()
  }
}

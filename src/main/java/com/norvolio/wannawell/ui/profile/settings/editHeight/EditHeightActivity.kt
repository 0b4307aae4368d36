/*
 * Hosts an EditHeightFragment and talks to it only through fragment-result keys, so the two never
 * hold references to each other. The height from the launching intent goes to the fragment as an
 * argument. Pressing the next button posts an empty result. The fragment answers with a Height,
 * which is handed to the view model. A separate result carries an initial int that decides whether
 * the button is enabled. View-model events come back as ViewState values and drive snackbars, and
 * on success the activity finishes.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.EditHeightBinding
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import app.extensions.showInformSnackbarDefaultPadding
import extensions.showInformSnackbarWithAction
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditHeightActivity : Hilt_EditHeightActivity() {

    companion object {

        const val HEIGHT_EXTRA_KEY = "HEIGHT_EXTRA_KEY"
    }

    private lateinit var binding: EditHeightBinding

    private val viewModel: HeightChangeViewModel by viewModels()

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
            // restarts it on return, so snackbars are not shown while the activity is in the
            // background.
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect {
                    when (it) {
                        is ViewState.Loading -> Unit
                        is ViewState.Error ->
                            showInformSnackbarDefaultPadding(
                                this@EditHeightActivity,
                                getString(R.string.an_error_occured),
                                view = binding.root
                            )
                        is ViewState.Success -> {
                            // Success logs first, then passes the snackbar helper a callback that
                            // calls finish().
                            logHeightUpdate(it)
                            showInformSnackbarWithAction(
                                context = this@EditHeightActivity,
                                message = getString(R.string.height_successfully_changed),
                                snackbarInitState = {
                                    finish()
                                },
                                view = binding.root
                            )
                        }
                    }
                }
        }
        // This listener receives the fragment's reply to the empty result posted by
        // sendSaveResult.
        supportFragmentManager.setFragmentResultListener(
            "wvLlPU2mPP9c9Qw", this
        ) { _, bundle ->
            val height = bundle.get("sLF51b6lfvlzleV")
            // Values that are missing or not a Height are ignored, so no update is requested.
            if (height is Height) {
                viewModel.updateHeight(height)
            }
        }
        // Save is only enabled when the fragment's value differs from the height passed in
        supportFragmentManager.setFragmentResultListener(
            "jectbDQJYPE8sRM", this
        ) { _, bundle ->
            val initHeightValue = bundle.getInt("l2rVFspMmj4IJa1")
            // If the intent carried no height, null never equals a float, so the button stays
            // enabled. For example, an intent height of 170 cm and a fragment value of 170 disable
            // it, while 171 enables it.
            val isSaveButtonEnabled: Boolean = getCurrentHeight()?.magnitudeAsCm != initHeightValue.toFloat()
            binding.nextButton.isEnabled = isSaveButtonEnabled
        }
    }

    private fun setupViews() {
        binding.nextButton.setOnClickListener {
            sendSaveResult()
        }
        binding.toolbar.setOnBackClickedListener {
            onBackPressed()
        }
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when the container is empty, which avoids a duplicate.
        if (supportFragmentManager.findFragmentById(binding.frameContainer.id) == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<EditHeightFragment>(
                    binding.frameContainer.id,
                    args = bundleOf("hzIDDWYr4Fgjf79" to getCurrentHeight())
                )
            }
        }
    }

    /**
     * The empty bundle works only as a signal, and the fragment is expected to reply under the key
     * handled in collectEvents.
     */
    private fun sendSaveResult() {
        supportFragmentManager.setFragmentResult(
            "KYMF6MPHpAPIEJz",
            bundleOf()
        )
    }

    private fun logHeightUpdate(it: ViewState<Height>) {
        Log.d("Profile Change Height", "subscribeObservers: height updated to ${it.data?.magnitudeAsCm} as ${it.data?.measurementUnit}")
    }

    override fun getScreenTitle(): String =
        "Profile Change Height"

    /**
     * Returns null when there are no extras or the extra is not a Height.
     */
    fun getCurrentHeight(): Height? =
        intent.extras?.getSerializable(HEIGHT_EXTRA_KEY) as? Height

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews and collectEvents, because both read it.
        binding = EditHeightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        collectEvents()
        onNewPageVisible(getScreenTitle())
    }
}

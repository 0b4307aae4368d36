/*
 * Lets the user pick one of three gender options and save it, with EditGenderViewModel holding the
 * selection. Option clicks and an optional intent extra both go to setGender. Three
 * lifecycle-bound collectors turn the view model's flows into the options' checked states, the
 * save button's enabled state and result snackbars. Saving calls updateGender, and a success event
 * persists the returned gender and closes the screen once its snackbar is dismissed.
 */
package com.norvolio.wannawell.ui.profile.settings.editGender

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.EditGenderBinding
import app.extensions.showInformSnackbar
import app.extensions.showInformSnackbarDefaultPadding
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.gender.Gender
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditGenderActivity : Hilt_EditGenderActivity() {
    private lateinit var binding: EditGenderBinding
    /**
     * Obtained through viewModels, so the same instance survives configuration changes and keeps
     * the current selection.
     */
    private val viewModel by viewModels<EditGenderViewModel>()
    override val screenName: String
        get() = "Edit Gender Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        collectEvents()
        onNewPageVisible(screenName)
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least started, and restarts
            // collection when it returns to that state.
            viewModel.eventFlow.flowWithLifecycle(lifecycle).collect { event ->
                if (event is ViewState.Loading) {
                    // Loading causes no UI change here.
                    return@collect
                }
                if (event is ViewState.Success<*>) {
                    // A null payload skips persisting, but the screen still finishes after the
                    // snackbar is dismissed.
                    val responseGender = event.data as Gender?
                    this@EditGenderActivity.showInformSnackbar(
                        message = getString(R.string.gender_successfully_changed),
                        rootView = binding.root,
                        afterDismissed = {
                            responseGender?.let {
                                viewModel.persistGender(it)
                            }
                            finish()
                        }
                    )
                    return@collect
                }
                if (event is ViewState.Error) {
                    this@EditGenderActivity.showInformSnackbarDefaultPadding(
                        message = getString(R.string.an_error_occured),
                        rootView = binding.root
                    )
                }
            }
        }
        lifecycleScope.launch {
            viewModel.genderStateFlow.flowWithLifecycle(lifecycle)
                .collect { gender ->
                    binding.maleOption.isChecked = (gender == Gender.Male)
                    binding.femaleOption.isChecked = (gender == Gender.Female)
                    binding.preferNotToSayOption.isChecked = (gender == Gender.PreferNotToSay)
                }
        }
        lifecycleScope.launch {
            // The save button is enabled only while this flow reports true.
            viewModel.changedGenderFlow.flowWithLifecycle(lifecycle).collect { isGenderChanged ->
                binding.nextButton.isEnabled = isGenderChanged
            }
        }
    }

    private fun setupListeners() {
        binding.nextButton.setOnClickListener(::onSaveClicked)

        binding.innerConstraint.setOnBackClickedListener { onBackPressed() }

        binding.maleOption.setOnClickListener(::onFirstOptionClicked)

        binding.femaleOption.setOnClickListener(::onSecondOptionClicked)

        binding.preferNotToSayOption.setOnClickListener(::onThirdOptionClicked)

        // A missing or non-Gender extra gives null, so the view model keeps its own initial
        // selection; otherwise the extra seeds it before any option is clicked.
        val genderExtra = intent?.extras?.getSerializable(GENDER_EXTRA_KEY) as? Gender
        genderExtra?.let { viewModel.setGender(it) }
    }

    private fun onSaveClicked(view: View) {
        val currentGender = viewModel.currentGender

        // Unknown counts as no selection, so nothing is sent and the user is asked to choose.
        if (currentGender != Gender.Unknown) {
            viewModel.updateGender(currentGender)
        } else {
            this@EditGenderActivity.showInformSnackbarDefaultPadding(
                message = getString(R.string.please_select_a_gender),
                rootView = binding.root
            )
        }
    }

    private fun onFirstOptionClicked(view: View) {
        viewModel.setGender(Gender.Male)
    }

    private fun onSecondOptionClicked(view: View) {
        viewModel.setGender(Gender.Female)
    }

    private fun onThirdOptionClicked(view: View) {
        viewModel.setGender(Gender.PreferNotToSay)
    }

    companion object {
        /**
         * Key under which callers pass the current Gender as a Serializable intent extra.
         */
        const val GENDER_EXTRA_KEY = "GENDER_EXTRA_KEY"
    }
}

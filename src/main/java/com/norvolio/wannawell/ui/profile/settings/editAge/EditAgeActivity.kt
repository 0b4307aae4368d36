/*
 * Lets the user pick a birth year and save it. The UI is built from EditAgeBinding, the page visit
 * is reported, and then the listeners and flow collectors are wired up. The year picker passes its
 * choice to the view model and the next button triggers saveCurrentYear. Three separate collectors
 * then reflect the view model back: effects shows a success or error snackbar, yearFlow fills the
 * birthday field, and distinctYearFlow enables or disables the next button.
 */
package com.norvolio.wannawell.ui.profile.settings.editAge

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.EditAgeBinding
import app.extensions.showInformSnackbar
import app.extensions.showInformSnackbarDefaultPadding
import com.norvolio.wannawell.R
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

/**
 * Hilt generates Hilt_EditAgeActivity to extend the class named here, so this screen is still a
 * BaseActivity while also being injectable.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditAgeActivity : Hilt_EditAgeActivity() {
    private val viewModel: EditAgeViewModel by viewModels()

    private lateinit var binding: EditAgeBinding

    override val screenName: String
        get() = "Profile Edit Age Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must be assigned before setupListeners and collectEvents run, because both read
        // it right away.
        binding = EditAgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onNewPageVisible(screenName)

        setupListeners()
        collectEvents()
    }

    private fun collectEvents() {
        // flowWithLifecycle collects only while the activity is at least STARTED and restarts when
        // it returns. Each flow gets its own launch, so the three collections run independently.
        lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(lifecycle)
                .collect {
                    // The activity closes only when showInformSnackbar calls its onSuccess
                    // callback, not as soon as the save succeeds.
                    if (it is ViewState.Success) {
                        val year = it.value

                        showInformSnackbar(
                            context = this@EditAgeActivity,
                            text = getString(R.string.age_successfully_changed),
                            onSuccess = {
                                finish()
                            },
                            parentView = binding.root
                        )
                    }

                    if (it is ViewState.Error) {
                        val message = it.message
                        // Every error shows the same generic text.
                        showInformSnackbarDefaultPadding(
                            context = this@EditAgeActivity,
                            getString(R.string.an_error_occured),
                            container = binding.root
                        )
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.yearFlow
                .flowWithLifecycle(lifecycle)
                .collect { year ->
                    binding.birthdayText.setText(year.toString())
                }
        }

        // The button state follows the Boolean from distinctYearFlow directly.
        lifecycleScope.launch {
            viewModel.distinctYearFlow
                .flowWithLifecycle(lifecycle)
                .collect { isActive ->
                    binding.nextButton.isEnabled = isActive
                }
        }
    }

    private fun setupListeners() {
        binding.nextButton.setOnClickListener {
            viewModel.saveCurrentYear()
        }

        binding.toolbar.setOnBackClickedListener {
            onBackPressed()
        }

        // Opens the picker at the view model's current year, limited to 1923 through 2005; the
        // chosen year is passed straight to setBirthYear.
        binding.birthdayCard.setOnClickListener {
            val currentYear = viewModel.currentYear

            YearPickerDialogFragment.newBuilder()
                .setDefaultYear(currentYear)
                .setMaxYear(2005)
                .setMinYear(1923)
                .setOnYearSelectedListener(viewModel::setBirthYear)
                .show(supportFragmentManager)
        }
    }

    companion object
}

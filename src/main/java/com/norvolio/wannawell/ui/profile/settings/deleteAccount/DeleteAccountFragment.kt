/*
 * Drives the delete-account screen: both email fields push every edit into the view model, and the
 * delete button asks it to delete the account. Four collectors, tied to the view lifecycle, feed
 * the email text, confirmation text, loading state and one-off results back into the UI. The
 * loading flow switches the back-press callback on and off, so back presses are swallowed while it
 * reports loading. A successful deletion shows a snackbar whose action logs out and starts
 * onboarding. onViewCreated registers the back callback first, then wires the listeners and the
 * collectors once for each created view.
 */
package com.norvolio.wannawell.ui.profile.settings.deleteAccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.viewBinding
import app.extensions.hideKeyboardForFragment
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.showActionSnackbar
import app.extensions.showSnackbar
import com.norvolio.wannawell.R
import app.binding.DeleteAccountBinding as FragmentDeleteAccountBinding
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class DeleteAccountFragment :
    Hilt_DeleteAccountFragment(R.layout.fragment_delete_account) {

    override fun getAnalyticsScreenName(): String = "Delete Account"

    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)
    private val viewModel: DeleteAccountViewModel by viewModels()

    /**
     * The callback starts disabled (false), so back behaves normally until the loading flow
     * enables it. While it is enabled, its empty handler consumes the press and nothing happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Блокируем back при загрузке
        }
    }

    companion object {
        /**
         * Gives the fragment an empty Bundle, so its arguments are not null.
         */
        fun newInstance() = DeleteAccountFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // re-adding it in each onViewCreated does not stack copies.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        // Кнопка назад в Toolbar
        binding.toolbar.setOnBackClickedListener {
            // The toolbar back goes through the same dispatcher, so it is also blocked while
            // backPressedCallback is enabled.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Email input
        binding.deleteAccountEmailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is mapped to "", so the view model always receives a non-null
                // string.
                viewModel.onEmailChanged(s?.toString() ?: "")
            }
        })

        // Email confirmation input
        binding.deleteAccountEmailConfirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailConfirmationChanged(s?.toString() ?: "")
            }
        })

        // Кнопка удалить аккаунт
        binding.deleteAccountButton.setOnClickListener {
            viewModel.deleteAccount()
        }

        // Скрываем клавиатуру при клике на корневой View
        binding.root.setOnClickListener {
            hideKeyboardForFragment(this)
        }
    }

    private fun observeViewModel() {
        observeEmail()
        observeEmailConfirmation()
        observeLoading()
        observeEvents()
    }

    private fun observeEmail() {
        // Each observer launches in the view's lifecycleScope, so its coroutine is cancelled
        // together with the view and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and
            // restarts when it returns.
            viewModel.email
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { email ->
                    if ((binding.deleteAccountEmailInput.text?.toString() ?: "") != email) {
                        binding.deleteAccountEmailInput.setText(email)
                    }
                }
        }
    }

    private fun observeEmailConfirmation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emailConfirmation
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { email ->
                    if ((binding.deleteAccountEmailConfirmInput.text?.toString() ?: "") != email) {
                        binding.deleteAccountEmailConfirmInput.setText(email)
                    }
                }
        }
    }

    private fun observeLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { isLoading ->
                    binding.deleteAccountButton.isEnabled = isLoading

                    // Блокируем back button
                    backPressedCallback.isEnabled = isLoading

                    // Кнопка включена только если не загрузка
                    binding.deleteAccountButton.isEnabled = !isLoading
                }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are one-off results of a delete attempt, and each maps to a snackbar.
            // DeletionFailed reuses the shared error snackbar on the root view.
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { event ->
                    when (event) {
                        is DeleteAccountResult.EmailNotCorrect ->
                            showEmailNotCorrect()
                        is DeleteAccountResult.EmailsNotMatch ->
                            showEmailsNotMatch()
                        is DeleteAccountResult.AccountDeleted ->
                            showAccountDeleted()
                        is DeleteAccountResult.DeletionFailed ->
                            showErrorSnackbar(binding.root)
                    }
                }
        }
    }

    private fun showEmailNotCorrect() {
        showSnackbar(
            message = getString(R.string.delete_account_email_not_correct),
            layout = binding.root
        )
    }

    private fun showEmailsNotMatch() {
        showSnackbar(
            message = getString(R.string.delete_account_emails_not_match),
            layout = binding.root
        )
    }

    private fun showAccountDeleted() {
        showActionSnackbar(
            message = getString(R.string.delete_account_success_message),
            layout = binding.root,
            onActionClick = {
                lifecycleScope.launch {
                    // logout and openOnboarding run in order inside one coroutine, and only after
                    // the user taps the snackbar action (the view model signed the user out when
                    // the deletion succeeded).
                    viewModel.logout()
                    openOnboarding()
                }
            }
        )
    }

    private fun openOnboarding() {
        // If the fragment is detached, context is null and no activity is opened.
        context?.openActivity(OnboardActivity::class.java) {
            setNewTaskFlags()
        }
    }
}

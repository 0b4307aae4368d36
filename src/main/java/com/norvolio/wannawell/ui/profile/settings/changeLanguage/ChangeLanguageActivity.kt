/*
 * Lets the user pick Turkish or English, shows the choice, and on save switches the app locale and
 * triggers a restart. Option taps go to ChangeLanguageViewModel, which holds the selection; three
 * collectors then push its state back into the view. The Done button stays enabled only while the
 * choice differs from the starting language. A successful save applies the new locale, then sends
 * a "restart" message through ReceiverRegistry. Binding must exist before listeners and collectors
 * are set up.
 */
package com.norvolio.wannawell.ui.profile.settings.changeLanguage

import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.domain.model.ApplicationLanguage
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ChangeLanguageBinding
import app.notification.ReceiverRegistry
import kotlinx.coroutines.launch
import app.locale.getContextLocale
import java.util.HashMap
import java.util.Locale
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ChangeLanguageActivity : Hilt_ChangeLanguageActivity() {

    private val viewModel: ChangeLanguageViewModel by viewModels()

    private lateinit var binding: ChangeLanguageBinding

    override val screenName: String
        get() = "Change Language Page"

    private fun collectEvents() {
        lifecycleScope.launch {
            // languageFlow is a StateFlow, so each time collection restarts on returning to
            // STARTED it replays the current choice and the checked options stay in sync.
            viewModel.languageFlow.flowWithLifecycle(lifecycle).collect(::onLanguageSelected)
        }
        lifecycleScope.launch {
            // Picking the starting language again disables Done, so saving the unchanged language
            // is not offered.
            viewModel.distinctLanguageFlow.flowWithLifecycle(lifecycle).collect { binding.changeLanguageDoneButton.isEnabled = it }
        }
        lifecycleScope.launch {
            viewModel.restartEvents.flowWithLifecycle(lifecycle).collect {
                // A failed save is ignored here: no locale change, no restart and no message.
                if (it.isSuccess) {
                    val language = it.getOrThrow()
                    val locale = this@ChangeLanguageActivity.getContextLocale()
                    // Keeps the country of the current locale and replaces only the language code.
                    applyLocale(Locale(language.code, locale.country))

                    // The restart message goes out 500 ms after the locale is applied, not at
                    // once.
                    Handler().postDelayed({ ReceiverRegistry.send(this@ChangeLanguageActivity, "restart", HashMap()) }, 500)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.turkishOption.setOnClickListener { viewModel.setLanguage(ApplicationLanguage.TURKISH) }
        binding.englishOption.setOnClickListener { viewModel.setLanguage(ApplicationLanguage.ENGLISH) }
        binding.innerConstraint.setOnBackClickedListener { onBackPressedDispatcher.onBackPressed() }
        binding.changeLanguageDoneButton.setOnClickListener { viewModel.saveLanguage() }
    }

    private fun onLanguageSelected(language: ApplicationLanguage) {
        binding.apply {
            // Both flags come from one value, so at most one option is checked; a language that is
            // neither leaves both unchecked.
            turkishOption.isChecked = language == ApplicationLanguage.TURKISH
            englishOption.isChecked = language == ApplicationLanguage.ENGLISH
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and read by setupListeners and collectEvents, so it must be assigned
        // first.
        binding = ChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        collectEvents()
        onNewPageVisible(screenName)
    }

    companion object
}

/*
 * Holds the system splash screen while startup decides where the app goes. On creation it first
 * asks the view model whether an update is available; if so it shows its own layout and a dialog
 * whose acceptance relaunches the app. Otherwise it hands the intent's URI to the view model and
 * waits for dataPending to turn false. It then routes to onboarding, the journey quiz or
 * MainActivity with the same URI, and each route finishes this activity.
 */
package com.norvolio.wannawell.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.openActivity
import app.extensions.relaunch
import app.extensions.setStatusBarColor
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.onboarding.OnboardActivity
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import kotlinx.coroutines.launch
import app.dialog.ConsentDialog
import app.resources.ColorResolver
import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private val viewModel: SplashViewModel by viewModels()

    override val screenName: String
        get() = "Splash Page"
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash stays up while splashVisible is true, which only showLayout clears;
        // installSplashScreen is called before super.onCreate, as the library expects.
        installSplashScreen().setKeepOnScreenCondition {
            viewModel.splashVisible.value
        }
        super.onCreate(savedInstanceState)
        onNewPageVisible(screenName)
        setStatusBarColor(
            ColorResolver.resolve(
                R.color.blue_nebula,
                this
            )
        )
        lifecycleScope.launch {
            val isUpdateAvailable = viewModel.checkAppUpdate()
            if (isUpdateAvailable) {
                showLayout()
                showConsentDialog()
            } else {
                Log.e(
                    screenName,
                    "onIntent: ${intent.data}"
                )
                // Starts the work in the view model scope; handleIntent then waits on dataPending
                // for its end.
                viewModel.processIntent(intentData = intent?.data)
                handleIntent(intent)
            }

        }
    }


    private fun navigateToMain(intent: Intent?) {
        Log.d(screenName, "upcoming intent received(${intent != null}) moving to main activity")
        // The lambda sets the incoming URI, or null, as the data of the intent that opens
        // MainActivity.
        openActivity(MainActivity::class.java) {
            data = intent?.data
        }
        finish()
    }
    private fun routeWithIntent(
        isQuizAnswered: Boolean,
        currentIntent: Intent?
    ) {
        // A user with a token but no answered quiz goes to JourneyActivity, and the intent is not
        // passed on.
        if (!isQuizAnswered) {
            navigateTo(JourneyActivity::class.java)
        } else {
            navigateToMain(currentIntent)
        }
    }
    private fun routeAfterSplash(
        hasProfile: Boolean,
        isQuizAnswered: Boolean,
        currentIntent: Intent?
    ) {
        // Without an auth token the user always goes to onboarding, whatever isQuizAnswered
        // holds.
        if (hasProfile) {
            routeWithIntent(isQuizAnswered, currentIntent)
        } else {
            navigateTo(OnboardActivity::class.java)
        }
    }
    private fun navigateTo(destination: Class<*>) {
        openActivity(destination)
        finish()
    }


    private fun relaunchApp() {
        relaunch()
    }

    private fun showConsentDialog() {
        // Being cancelable, the dialog can be dismissed without relaunching, and this path never
        // routes onward.
        val consentDialog = ConsentDialog.builder()
            .onAccept { relaunchApp() }
            .setCancelable(true)
            .build()
        consentDialog.show(supportFragmentManager)
    }

    private fun showLayout() {
        setContentView(R.layout.activity_splash)
        viewModel.hideSplash()
    }

    private fun handleIntent(i: Intent?) {
        lifecycleScope.launch {
            // wait until intent processing has finished
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataPending.collect {
                    if (!it) {
                        // Both flags are read at this moment, after hasAnsweredQuiz has stored the
                        // quiz result.
                        routeAfterSplash(viewModel.hasProfile(), viewModel.isQuizAnswered(), i)
                    }
                }
            }
        }
    }

    companion object


}

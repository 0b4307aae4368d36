/*
 * Runs the email and password sign-in screen with Facebook and Google options. onCreate inflates
 * the layout, wires listeners and the greeting, resets both social helpers, starts collecting
 * view-model events and fetches remote config. Email submit, the Facebook Graph answer and the
 * Google account result each end in a LoginViewModel call, whose events drive the button, the
 * loading animation and the error snackbar. On success the typed credentials are stored, then the
 * user is routed onward, or held on a bottom sheet while terms are not yet agreed. A boolean
 * intent extra switches to a social-registration layout that hides the social options and skips
 * the remote config toggle.
 */
package com.norvolio.wannawell.ui.authentication.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.forgotpassword.ForgotPasswordActivity
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import agreement.InfoBottomSheet
import app.binding.LoginBinding
import app.extensions.areNotificationsEnabled
import app.extensions.castOrNull
import app.extensions.disable
import app.extensions.emptyString
import app.extensions.enable
import app.extensions.getColorFromAttr
import app.extensions.hideKeyboard
import app.extensions.isTrue
import app.extensions.makeInvisible
import app.extensions.openActivity
import app.extensions.orEmpty
import app.extensions.setNewTaskFlags
import app.extensions.show
import app.extensions.showInformSnackbarWithElevation
import app.extensions.spanText
import com.facebook.login.LoginManager
import app.media.UserPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import social.AuthMethod
import app.social.login.FacebookLogin
import app.social.login.GoogleLoginHelper
import ui.shared.state.ViewState
import app.userrole.UserLoginResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.ui.authentication.BaseAuthenticationFragment

/**
 * A registered user can log in here
 */
@AndroidEntryPoint(BaseAuthenticationFragment::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Supplies the stored first name and the invite and UTM values sent with social registration,
     * and receives the typed credentials after a successful login.
     */
    @Inject
    lateinit var wannawellPreferences: UserPreferences

    /**
     * Assigned in onCreate before any other method runs, and every view access in this class goes
     * through it.
     */
    private lateinit var binding: LoginBinding

    /**
     * Shared by the login, register and logout calls and by collectEvents, which reacts to the
     * states they emit.
     */
    private val viewModel: LoginViewModel by viewModels()

    // Facebook SDK
    private val callbackManager = FacebookLogin()

    // Google SDK
    private val googleSignInHelper = GoogleLoginHelper()

    /**
     * Passed to onNewPageVisible in onCreate; the log calls below repeat the same text as a
     * literal tag.
     */
    override val screenName: String
        get() = "Signin Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onNewPageVisible(screenName)

        setupViews()

        // Both helpers are reset on every creation, before the user can tap a social button.
        clearSocialSessions()

        collectEvents()

        // The fetch is asynchronous, so the Facebook button can change visibility after the screen
        // is already showing.
        fetchRemoteConfig()
    }

    private fun setupViews() {
        // The animation starts once here; showLoading and hideLoading only toggle its visibility.
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()

        // Listeners
        setupListeners()

        setupSignUpRedirect()

        // Personalize with first name
        setGreeting()

        // Social registration hides the social login options and the sign-up redirect
        if (isSocialRegistration()) {
            binding.socialRegisterGuide.makeInvisible()
            binding.googleLogin.makeInvisible()
            binding.facebookLogin.makeInvisible()
            binding.signUpRedirectText.makeInvisible()

            // Sets vertical bias 0 so the sign-in button moves to the top of its constraint range
            // once the social views are hidden.
            binding.signInButton.layoutParams = binding.signInButton.layoutParams.castOrNull<ConstraintLayout.LayoutParams>()?.apply {
                this.verticalBias = 0f
            }
        }
    }

    private fun isSocialRegistration(): Boolean {
        // Defaults to false when the extra is absent, so a plain launch shows the full layout.
        return intent.getBooleanExtra("OdTf5o0FN1", false)
    }

    private fun clearSocialSessions() {
        logoutFacebook()
        signOutGoogle()
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the activity is below STARTED, so no UI
            // update runs while it is in the background.
            viewModel.events.flowWithLifecycle(lifecycle).collect { state ->
                updateSignInButton(state is ViewState.Loading)

                // Every state resets the button first: Loading disables it and shows the
                // animation, and any other state re-enables it. The cast expects success values to
                // be UserLoginResult.
                if (state is ViewState.Success) {
                    handleLoginState(state.value as UserLoginResult)
                }

                if (state is ViewState.Error) {
                    // A null message shows nothing, and the loading animation is then hidden only
                    // by the button reset above.
                    showError(state.message)
                }
            }
        }
    }

    private fun setupListeners() {
        setupEmailValidation()
        setupPasswordValidation()

        // Listeners
        binding.forgotPasswordText.setOnClickListener { openActivity(ForgotPasswordActivity::class.java) }
        // handleLoginResult replaces this listener when terms are not yet agreed.
        binding.signInButton.setOnClickListener { submitLogin() }
        binding.googleLogin.setOnClickListener { signInWithGoogle() }
        binding.facebookLogin.setOnClickListener { loginWithFacebook() }
        binding.endGuideline.setOnClickListener { hideKeyboard() }
    }

    private fun setupSignUpRedirect() {
        binding.signUpRedirectText.setOnClickListener {
            openActivity(RegisterActivity::class.java) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing RegisterActivity forward and closes
                // the activities above it, instead of stacking a new copy.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
        // Colours only the span text inside the redirect label with the theme's primary colour.
        spanText(binding.signUpRedirectText, getString(R.string.sign_in_sign_up_redirect_span_text)) {
            color(getColorFromAttr(R.attr.colorPrimary))
        }
    }

    private fun submitLogin() {
        setupSubmitValidation(
            binding.inputLayoutEmail,
            binding.inputLayoutPassword,
        ) { email, password ->

            clearInputErrors()

            // Field errors are cleared before the request so old messages don't stay visible while
            // it runs.
            viewModel.login(email, password)
        }
    }

    private fun handleLoginResult(result: UserLoginResult) {
        // Confirm eula
        if (result.agreedTerms) {
            // agreedTerms false keeps the user here: the sheet opens, and from then on the sign-in
            // button reopens it instead of submitting again.
            checkSessionAndNavigate()
        } else {
            showConfirmDialog()

            binding.signInButton.setOnClickListener { showConfirmDialog() }
        }
    }

    private fun checkSessionAndNavigate() {
        // Runs in lifecycleScope, so the routing is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            this@LoginActivity.hideKeyboard()

            if (shouldShowQuiz()) {
                navigateToJourney()
            } else {
                navigateToMain()
            }
        }
    }

    private fun navigateToJourney() {
        openActivity(JourneyActivity::class.java) {
            setNewTaskFlags()
        }
    }

    private fun showError(message: String?) {
        if (message == null) return
        // hideLoading is handed to the snackbar as its callback.
        message.showInformSnackbarWithElevation(binding.root, { this.hideLoading() })
    }

    private fun handleLoginState(result: UserLoginResult) {
        // The notification state is read at the moment of success and passed on with the logged-in
        // flag.
        val isNotificationsActive = areNotificationsEnabled()
        userProfileInformationHandler.setLoggedIn(isNotificationsActive)

        // Store email
        wannawellPreferences.setEmail(binding.emailInput.text.toString())
        wannawellPreferences.setPassword(binding.passwordInput.text.toString())

        handleLoginResult(result)
    }

    private fun navigateToMain() {
        openActivity(MainActivity::class.java) {
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity
            // does not return to this screen.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private fun setupEmailValidation() {
        setupEmailInputListener(binding.inputLayoutEmail)

        // The listener is attached first, then the validation state is cleared.
        clearEmailValidation()
    }

    private fun clearEmailValidation() {
        clearInputValidation(binding.inputLayoutEmail)
    }

    private fun setGreeting() {
        // Personalize with first name
        val firstName = wannawellPreferences.firstName
        // With no stored first name, the greeting from the layout stays unchanged.
        if (firstName.isNotEmpty()) {
            // The name is inserted through the format string, then the matching text is coloured
            // and bolded.
            binding.loginGreeting.text = getString(R.string.login_greeting, firstName)

            spanText(binding.loginGreeting, firstName) {
                color(getColorFromAttr(R.attr.colorPrimary))
                bold()
            }
        }
    }

    private fun setupPasswordValidation() {
        setPasswordInputListener(binding.inputLayoutPassword)

        clearPasswordValidation()
    }

    private fun clearPasswordValidation() {
        clearInputValidation(binding.inputLayoutPassword)
    }

    /**
     * The sheet's callback logs out and then routes the same way as a login with agreed terms.
     */
    private fun showConfirmDialog() {
        // Show confirmation dialog
        InfoBottomSheet.builder()
            .setCallback { confirmLogout() }
            .show(supportFragmentManager)
    }

    private fun updateSignInButton(isLoading: Boolean) {
        if (isLoading) {
            binding.signInButton.disable()
            showLoading()
        } else {
            binding.signInButton.enable()
            hideLoading()
        }
    }

    private fun showLoading() {
        // runCatching swallows any exception from the view call, which then only leaves the
        // visibility unchanged.
        runCatching {
            binding.loadingAnimation.show()
        }
    }

    private fun fetchRemoteConfig() {

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With 3600 seconds, the SDK serves cached values and fetches from the server at most once
        // an hour.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Bound to this activity, so the listener is removed when the activity stops.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->

            if (task.isSuccessful && !isSocialRegistration()) {
                // On failure, or during social registration, the Facebook button keeps the
                // visibility it already has.
                val appConfigData = mFirebaseRemoteConfig.getString("AppConfig")
                applyAppConfig(appConfigData)
            }
        }
    }

    private fun applyAppConfig(appConfigData: String) {
        try {
            // Expected shape: {"AppConfig":{"android":{"isActiveFacebookButton":"false"}}}. Only
            // the exact string false hides the button; "true" or any other value shows it.
            val appConfigJson = JSONTokener(appConfigData).nextValue() as JSONObject

            val androidField = appConfigJson.getJSONObject("AppConfig").get("android")

            // Re-parsing the text form accepts the android value either as a nested object or as a
            // string holding JSON.
            val androidJson = JSONTokener(androidField.toString()).nextValue() as JSONObject

            val isActiveFacebookButtonString = androidJson.getString("isActiveFacebookButton")

            if (isActiveFacebookButtonString == "false") {
                binding.facebookLogin.visibility = View.GONE
            } else {
                binding.facebookLogin.visibility = View.VISIBLE
            }

        } catch (e: JSONException) {
            // Missing keys or malformed JSON leave the button as it was; only JSONException is
            // caught here.
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        runCatching {
            binding.loadingAnimation.makeInvisible()
        }
    }

    private fun loginWithFacebook() {
        // Asks for email and public_profile; on success a Graph me-request fetches the profile
        // fields, and registration runs only inside its callback.
        callbackManager.logIn(this, listOf("email", "public_profile"), onSuccess = { loginResult ->

            val parameters = Bundle()
            parameters.putString("fields", "id,name,first_name,last_name,link,email,picture")
            val request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
            ) { `object`, _ ->

                val emailOrEmpty = if (`object`?.has("email").isTrue()) {
                    // A missing email becomes an empty string rather than null.
                    `object`?.get("email")?.toString() ?: String.emptyString()
                } else {
                    String.emptyString()
                }

                userProfileInformationHandler.setEmail(emailOrEmpty)
                // The sign-in below reads the e-mail and first name of the Graph answer, so it runs once that is in.
                parameters.putString("email", emailOrEmpty)
                // Written into the same bundle that the register call reads from just below.
                parameters.putString("first_name", `object`?.optString("first_name").orEmpty())

            HashMap<String, String>().put("RegisteredArea", "FACEBOOK")

            val accessToken = loginResult.accessToken

            val firstName = parameters.getString("first_name").orEmpty()

            // The Facebook access token is sent as the credential, next to the stored invite and
            // UTM values.
            viewModel.register(
                parameters.getString("email").orEmpty(),
                accessToken.token,
                firstName,
                wannawellPreferences.invitedBy,
                wannawellPreferences.utmSource,
                wannawellPreferences.utmCampaign,
                wannawellPreferences.utmValue,
                platform = AuthMethod.SocialMethod.Facebook
            )
            }
            request.parameters = parameters
            request.executeAsync()
        }, onError = { exception ->
            Log.e("Signin Page", "facebook login: onError $exception")
            handleSocialLoginError(exception)
            LoginManager.getInstance().logOut()
        })
    }

    private fun logoutFacebook() {
        callbackManager.logOut()
    }

    private fun signInWithGoogle() {
        googleSignInHelper.startSignIn(this)
    }

    private fun signOutGoogle() {
        googleSignInHelper.initClient(this)
    }

    /**
     * on success of google or fb login, register request goes with userInfo and AuthMethod.fb or google
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both helpers receive every result together with its request code.
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook callback
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Google callback
        googleSignInHelper.handleResult(requestCode, resultCode, data) { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result)
            try {
                // getResult throws ApiException when the sign-in task failed.
                val account = task.getResult(ApiException::class.java)
                account?.let {

                    val name = it.displayName
                    val mail = it.email
                    val id = it.id

                    // Name, email and id must all be present; otherwise nothing is registered and
                    // no message is shown.
                    if (name != null && mail != null && id != null) {

                        Log.e("Signin Page", "onActivityResult:googleLogin User Data Fetched")

                        // The Google account id goes into the slot that the Facebook path fills
                        // with its access token.
                        viewModel.register(mail, id, name,
                            wannawellPreferences.invitedBy,
                            wannawellPreferences.utmSource,
                            wannawellPreferences.utmCampaign,
                            wannawellPreferences.utmValue,
                            AuthMethod.SocialMethod.Google
                        )
                    }
                }
            } catch (e: ApiException) {
                Log.e("Signin Page", "onActivityResult:googleLogin User Data Fetch failed ${e.stackTraceToString()}")
                // The failure is logged and reported to Crashlytics, with no message shown on
                // screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun clearInputErrors() {
        clearEmailError()
        clearPasswordError()
    }

    private fun clearEmailError() {
        // Setting null removes the error text from the layout.
        binding.inputLayoutEmail.error = null
    }

    private fun clearPasswordError() {
        binding.inputLayoutPassword.error = null
    }

    private fun confirmLogout() {
        // Logs out first, then runs the same quiz or main routing as a login with agreed terms.
        viewModel.logout()

        checkSessionAndNavigate()
    }

    companion object
}

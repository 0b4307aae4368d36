/*
 * Runs the sign-up screen: e-mail and password registration with an optional corporate code, plus
 * Facebook and Google sign-up. Button taps pass validation and a confirmation bottom sheet before
 * calling the view model, whose uiState flow then drives the loading animation, error display and,
 * on success, saving preferences and corporate schedules before moving to the journey or main
 * screen. Google results return through onActivityResult and Facebook results through the helper's
 * callbacks, and both end in the same view model call. Firebase Remote Config decides, once its
 * fetch finishes, whether the Facebook button is shown.
 */
package com.norvolio.wannawell.ui.authentication.register

import agreement.InfoBottomSheet
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityRegisterBinding
import app.common.isFeatureOn
import app.extensions.areNotificationsEnabled
import app.extensions.clearText
import app.extensions.getColorFromAttr
import app.extensions.hideKeyboard
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.show
import app.extensions.showInformSnackbar
import app.extensions.spanText
import app.extensions.spanWholeText
import app.media.UserPreferences
import app.session.RegistrationResult
import app.social.login.FacebookLogin
import app.social.login.GoogleLoginHelper
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.corporate.Corporate
import com.norvolio.wannawell.ui.authentication.login.LoginActivity
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import scheduling.CorporateSchedulable
import scheduling.CorporateSchedules
import scheduling.Scheduler2
import social.AuthMethod
import ui.shared.state.ViewState
import com.norvolio.wannawell.ui.authentication.BaseAuthenticationFragment

@AndroidEntryPoint(BaseAuthenticationFragment::class)
class RegisterActivity : Hilt_RegisterActivity() {

    @Inject lateinit var wannawellPreferences: UserPreferences
    @Inject lateinit var scheduler: Scheduler2

    companion object

    /**
     * Both helpers live as long as the activity, because the results of their login flows come
     * back to this same instance through onActivityResult.
     */
    private val facebookLoginManager = FacebookLogin()
    private val googleSignInManager = GoogleLoginHelper()

    private val viewModel: RegisterViewModel by viewModels()

    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be set before initializeViews, since every setup step reads its views;
        // collectEvents comes last so state changes only arrive once the views are wired.
        onNewPageVisible(screenName)

        initializeViews()
        collectEvents()
    }

    private fun clearFacebookSession() {
        // Creates the Facebook callback manager during setup, before any login button can be
        // tapped.
        facebookLoginManager.createCallbackManager()
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting while the activity is below STARTED and resumes
            // on return, so UI updates never hit a stopped screen. The three checks are
            // independent; a Success leaves the animation showing because navigation follows.
            viewModel.uiState.flowWithLifecycle(lifecycle).collect { state ->
                if (state is ViewState.Loading) showLoadingAnimation()

                if (state is ViewState.Success) {
                    handleSignedInUser(state.value)
                }

                if (state is ViewState.Error) {
                    val message = state.message
                    hideLoadingAnimation()
                    showRegistrationError(message)
                }
            }
        }
    }

    private fun fetchRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 3600 seconds means values fetched within the last hour are
        // reused instead of asking the server again.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Binding the listener to this activity drops it when the activity stops; when the fetch
        // fails, the Facebook button keeps its layout visibility.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if(task.isSuccessful)
            {
                val updated = mFirebaseRemoteConfig.getString("AppConfig")
                applyRemoteConfig(updated)
            }

        }

    }

    private fun attachGoogleSignIn() {
        googleSignInManager.initClient(this)
    }

    private fun setupInputsAndButtons() {
        setupEmailErrorClear(binding.emailLayout)
        setClearErrorOnFocus(binding.emailLayout)

        setPasswordInputListener(binding.passwordLayout)
        setClearErrorOnFocus(binding.passwordLayout)

        binding.signUpButton.setOnClickListener { submitRegistration() }
        binding.facebookLogin.setOnClickListener { showFacebookLoginDialog() }
        binding.googleLogin.setOnClickListener { showGoogleLoginDialog() }
    }

    private fun setupLoginRedirectText() {
        binding.loginPrompt.setOnClickListener {
            openActivity(LoginActivity::class.java, overridePendingTransition = false) {
                // CLEAR_TOP brings back an existing LoginActivity from the stack and closes the
                // screens above it instead of stacking a second copy; the skippable flag is passed
                // along unchanged.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("is_skipable_key", isSkippable)
                putExtra("opener_page_tag", "Signup Page")
            }
        }
        val spanText = getString(R.string.sign_up_sign_in_redirect_span_text)
        // Only the span text inside the prompt is tinted with the theme's primary colour; the
        // whole view stays clickable.
        binding.loginPrompt.spanText(spanText) {
            color(this@RegisterActivity.getColorFromAttr(R.attr.colorPrimary))
        }
    }

    private fun initializeSignUpFlow() {
        clearFacebookSession()
        attachGoogleSignIn()
    }

    private val isCorporateCodeEmpty get() = binding.corporateCodeInput.text.isNullOrEmpty()

    private val isCorporateCodeVisible get() = binding.corporateCodeLayout.isVisible

    /**
     * Defaults to false when there is no intent, no extras or no such key.
     */
    private val isSkippable get() = intent?.extras?.getBoolean("is_skipable_key", false) ?: false

    private fun routeAfterRegistrationCheck() {
        lifecycleScope.launch {
            hideKeyboard()
            // shouldShowQuiz comes from the base class and is asked inside the coroutine; true
            // opens the journey onboarding, false goes straight to the main screen.
            val shouldShowQuiz = shouldShowQuiz()

            if (shouldShowQuiz)
                navigateToJourney()
            else
                navigateToMain()
        }
    }

    private fun onPasswordsStateInvalid() {
        // The only extra error shown is for a corporate code field that is open but empty; e-mail
        // and password errors are left to the shared validation.
        if (isCorporateCodeEmpty && isCorporateCodeVisible) {
            binding.corporateCodeLayout.showInputError(R.string.corporate_code_cannot_be_empty)
        }
    }

    private fun showRegistrationError(message: String?) {
        Log.e(screenName, "onRegistrationFailed: $message")
        // A server message containing "User with email" is shown on the e-mail field as the
        // existing-address error; anything else, including null, goes to a snackbar with a generic
        // fallback text.
        if (message?.contains("User with email") == true) {
            binding.emailLayout.error = getString(R.string.email_exist)
            binding.emailLayout.isErrorEnabled = true
        } else {
            showInformSnackbar(message ?: getString(R.string.somethig_went_wrong),
                binding.root)
        }
    }

    private fun handleSignedInUser(result: RegistrationResult) {
        lifecycleScope.launch {
            // Stores whatever the password field holds at success time, so the field must not be
            // cleared before this runs.
            wannawellPreferences.setPassword(binding.passwordInput.text.toString())
            val areNotificationsEnabled = areNotificationsEnabled()
            userProfileInformationHandler.notificationsEnabled = areNotificationsEnabled

            // Corporate schedules are saved before routing, because navigation opens a new task.
            saveCorporateData(result.corporate)
            routeAfterRegistrationCheck()
        }
    }

    private fun showFacebookLoginDialog() {
        // The Facebook flow starts only from the bottom sheet callback, so dismissing the sheet
        // cancels it.
        InfoBottomSheet.builder().setCallback { facebookLogin() }
            .show(supportFragmentManager)
    }

    private fun showGoogleLoginDialog() {
        InfoBottomSheet.builder().setCallback { signInWithGoogle() }
            .show(supportFragmentManager)
    }

    private fun navigateToJourney() {
        openActivity(JourneyActivity::class.java, overridePendingTransition = false) {
            setNewTaskFlags()
        }
    }

    private fun navigateToMain() {
        openActivity(MainActivity::class.java, overridePendingTransition = false) {
            setNewTaskFlags()
        }
    }

    private fun hideLoadingAnimation() {
        binding.animation.isInvisible = true
    }

    private fun showLoadingAnimation() {
        binding.animation.isVisible = true
    }

    /**
     * The view passed in is the tapped dismiss button; clearing the input keeps a hidden field
     * empty, which the validation below relies on.
     */
    private fun hideCorporateCodeField(view: View) = with(binding) {
        view.isVisible = false
        corporateCodeLayout.isVisible = false
        corporateCodeInput.clearText()
        corporateCodeRevealButton.show()
    }

    /**
     * Hides the tapped reveal button and shows the dismiss button in its place, so one of the two
     * is on screen at a time.
     */
    private fun showCorporateCodeField(view: View) = with(binding) {
        view.isVisible = false
        corporateCodeLayout.isVisible = true
        corporateCodeDismissButton.show()
    }

    private fun passwordsMatchesAndCorporateInputNotEmpty(): Boolean =
        isCorporateCodeVisible xor isCorporateCodeEmpty

    private fun registerWithoutCorporateCode(email: String, password: String) =
        viewModel.signIn(email, password)

    private fun registerWithCorporateCode(email: String, password: String, corporateCode: String) =
        viewModel.register(email, password, corporateCode)

    private fun registerAccount(email: String, password: String) {
        if (isCorporateCodeVisible) {
            // The code text is read at tap time; a null input text becomes an empty string.
            registerWithCorporateCode(email, password, getCorporateCodeText())
        } else {
            registerWithoutCorporateCode(email, password)
        }
    }

    private fun registerSocialUser(idToken: String, email: String, userName: String,
        methodInstance: AuthMethod.SocialMethod) {
        viewModel.registerWithSocialLogin(idToken, email, userName, methodInstance)
    }

    private fun submitRegistration() {
        // The shared validator checks both layouts and the corporate predicate, calls
        // onPasswordsStateInvalid on failure, and otherwise hands over the e-mail and password to
        // the confirmation sheet.
        validateAuthenticationInfoAndDo(
            binding.emailLayout, binding.passwordLayout, ::passwordsMatchesAndCorporateInputNotEmpty,
            ::onPasswordsStateInvalid
        ) { email, password ->
            InfoBottomSheet.builder()
                .setCallback { registerAccount(email, password) }
                .show(supportFragmentManager)
        }
    }

    private fun saveCorporateData(corporate: Corporate?) {
        // A null corporate saves nothing. Otherwise the schedulable is added only when
        // CorporateSchedules.noCorporateItems accepts the scheduler's current state.
        if (corporate != null) {
            val schedulable = CorporateSchedulable(corporate)
            scheduler.addSchedulableIf(schedulable) { CorporateSchedules.noCorporateItems(it) }
        }
    }

    private fun setGreeting() {
        val displayName = viewModel.getDisplayName()
        // An empty display name keeps the layout's default greeting; otherwise the name inside the
        // greeting is tinted and bolded.
        if (displayName.isNotEmpty()) {
            binding.greeting.text = getString(R.string.register_greeting, displayName)
            binding.greeting.spanText(displayName) {
                color(this@RegisterActivity.getColorFromAttr(R.attr.colorPrimary))
                bold()
            }
        }
    }

    private fun setupAppNameText() {
        val mainColor = getColorFromAttr(R.attr.colorPrimary)
        val appName = getString(R.string.app_name)
        // Tints each appearance of the app name inside the register text with the primary colour.
        binding.registerText.spanWholeText {
            highlight(appName, mainColor)
        }
    }

    fun initializeViews() {
        // The loading animation is loaded and played only when isFeatureOn is true; its visibility
        // is switched later by the loading and error states.
        if (isFeatureOn()) {
            binding.animation.setAnimation("loading.json")
            binding.animation.playAnimation()
        }
        setupLoginRedirectText()
        binding.innerConstraint.setOnClickListener { hideKeyboard() }
        setGreeting()
        binding.corporateCodeDismissButton.setOnClickListener { hideCorporateCodeField(it) }
        binding.corporateCodeRevealButton.setOnClickListener { showCorporateCodeField(it) }
        setupAppNameText()
        setupInputsAndButtons()
        initializeSignUpFlow()
        // Runs last, so the Facebook button can change visibility after the screen is already
        // drawn.
        fetchRemoteConfig()
    }

    override val screenName: String
        get() = "Signup Page"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to the Facebook manager first and then to the Google helper, whose
        // block receives the data intent to read the account from.
        facebookLoginManager.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleLoginHelper method
        googleSignInManager.handleResult(requestCode, resultCode, data) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it)
            try {
                // getResult throws ApiException on a failed or cancelled sign-in; that case is
                // only reported to Crashlytics, with no message for the user.
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    registerSocialUser(it.idToken.toString(), it.email.toString(),
                        it.displayName.toString(),
                        AuthMethod.SocialMethod.Google.instance)
                }
            } catch (e: ApiException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun facebookLogin() {
        // Asks only for the e-mail and public profile permissions that the Graph request below
        // reads.
        val permissions = listOf("email", "public_profile")

        fun onSuccess(loginResult: LoginResult) {
            val accessToken = AccessToken.getCurrentAccessToken()
            // Requests the profile with the current access token; the token sent for sign-up is
            // the one in loginResult.
            val request = GraphRequest.newMeRequest(accessToken) { jObject, _ ->
                val email = jObject?.get("email") ?: ""

                userProfileInformationHandler.email = email.toString()

                // The sign-up takes the e-mail and first name of the Graph answer, so it runs once that is in.
                val idToken = loginResult.accessToken.token
                // optString gives an empty string when first_name is absent, and orEmpty covers a
                // null response.
                val userName = jObject?.optString("first_name").orEmpty()

                registerSocialUser(idToken, email.toString(), userName,
                    AuthMethod.SocialMethod.Facebook.instance)
            }

            val bundle = Bundle()
            // The Graph API returns only the fields listed here, so email and first_name must stay
            // in this list for the callback to find them.
            val fields = "id,name,first_name,last_name,link,email,picture"
            bundle.putString("fields", fields)
            request.parameters = bundle
            request.executeAsync()
        }

        fun onError(exception: FacebookException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            // Logging out after an error drops any partial Facebook session, so the next attempt
            // starts fresh.
            LoginManager.getInstance().logOut()
        }

        facebookLoginManager.logIn(this, permissions, onSuccess = ::onSuccess, onError = ::onError)
    }

    private fun signInWithGoogle() = googleSignInManager.startSignIn(this)

    private fun applyRemoteConfig(configJson: String)
    {
        try {
            // Expects a top-level object with an "AppConfig" object holding an "android" object
            // that has an "isActiveFacebookButton" string.
            val object1 = JSONTokener(configJson).nextValue() as JSONObject
            val object2 = object1.getJSONObject("AppConfig")
            val map = object2.get("android")
            val androidJson = JSONTokener(map.toString()).nextValue() as JSONObject
            // Only the exact string "false" hides the button; "true" or any other text shows it. A
            // missing key throws JSONException and leaves the visibility as it was.
            val isFacebookButtonOff = androidJson.getString("isActiveFacebookButton") == "false"

            if(isFacebookButtonOff)
            {
                binding.facebookLogin.isVisible = false

            }
            else
            {
                binding.facebookLogin.isVisible = true

            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Null input text becomes an empty string, so callers always get a non-null code.
     */
    private fun getCorporateCodeText(): String = binding.corporateCodeInput.text?.toString().orEmpty()

}

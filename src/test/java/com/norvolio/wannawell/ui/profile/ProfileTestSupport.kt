package com.norvolio.wannawell.ui.profile

import android.os.Looper
import app.graphql.AuthenticateUserMutation
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.SafeWebRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in at the stand-in backend as the app does and keeps the token and password where the app reads them. */
fun signIn(email: String = "user@example.com", password: String = "secret123") {
    val token = runBlocking {
        object : SafeWebRepository(client()) {}
            .executeMutation(AuthenticateUserMutation(email, password, "fcm-1")).getOrThrow().authenticate!!.token
    }
    UserPreferences(RuntimeEnvironment.getApplication()).apply {
        setAuthToken(token)
        setPassword(password)
    }
}

/** True when the stand-in backend takes these credentials. */
fun canSignIn(email: String, password: String): Boolean = runBlocking {
    object : SafeWebRepository(client()) {}
        .executeMutation(AuthenticateUserMutation(email, password, "fcm-1")).isSuccess
}

private fun client() = GraphqlClient(
    TokenProvider { "" },
    object : AppInfoProvider {
        override fun getLanguageCode() = "en"
        override fun getBuildVersion() = "1"
    },
    DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
)

/** Runs the main looper until [condition] holds (the backend answers on other threads). */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
}

package com.norvolio.wannawell.ui.promoCode

import app.entitlements.SubscriptionManager
import app.graphql.AuthenticateUserMutation
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network.AppInfoProvider
import app.network.DeviceInfoProvider
import app.network.GraphqlClient
import app.network.TokenProvider
import app.network2.RemoteApi
import app.notification.EventBus
import app.preferences.PreferencesRepository
import app.profile.UserPremiumUseCase
import app.profile3.UserProfileRepository
import app.program.repository.ProgramRepositoryImpl
import com.norvolio.wannawell.domain.model.DeviceInformation
import corporate.CorporateUseCase
import data.repository2.SafeWebRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import promocode.PromoCodeResult
import testsupport.StubServer
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository

/** Promo and corporate codes sent to the stand-in backend through the code screens' view model. */
@RunWith(RobolectricTestRunner::class)
class CorporateCodeViewModelTest {
    private lateinit var server: StubServer
    private var token = ""
    private val client by lazy {
        GraphqlClient(
            TokenProvider { token },
            object : AppInfoProvider {
                override fun getLanguageCode() = "en"
                override fun getBuildVersion() = "1"
            },
            DeviceInfoProvider { DeviceInformation("test-device", "Google", "Pixel", "Android", "14") }
        )
    }
    private val preferences = UserPreferences(RuntimeEnvironment.getApplication())
    private val remoteApi = Proxy.newProxyInstance(RemoteApi::class.java.classLoader, arrayOf(RemoteApi::class.java)) { _, _, _ ->
        error("not used")
    } as RemoteApi
    private val eventBus = EventBus()
    private val premium by lazy {
        val settings = UserSettingsRepository(remoteApi, UserProfileRepository(PreferencesRepository(preferences), preferences, InMemoryStore()))
        UserPremiumUseCase(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Default), eventBus, settings, SubscriptionManager.instance)
    }
    private val viewModel by lazy { CorporateCodeViewModel(CorporateUseCase(ProgramRepositoryImpl(client), premium), premium, eventBus) }

    @Before
    fun signIn() = runBlocking {
        server = StubServer.start()
        val login = object : SafeWebRepository(client) {}
            .executeMutation(AuthenticateUserMutation("user@example.com", "secret123", "fcm-1")).getOrThrow()
        token = login.authenticate!!.token
    }

    @After
    fun stop() = server.stop()

    private fun apply(code: String): ViewState<PromoCodeResult> {
        viewModel.updateCodeInput("  $code ")
        viewModel.applyPromoCode()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val state = runBlocking { viewModel.uiState.first().viewState }
            if (state is ViewState.Success || state is ViewState.Error) return state
            Thread.sleep(50)
        }
        error("no result for $code")
    }

    @Test
    fun anOfferCodeGivesItsOffering() {
        val result = (apply("WELCOME30") as ViewState.Success).value
        assertEquals(listOf("welcome30_offer"), result.codeOffers)
        assertNull(result.corporate)
    }

    @Test
    fun aValidCorporateCodeIsAccepted() {
        val result = (apply("ACME2024") as ViewState.Success).value
        assertEquals("Acme Health Inc.", result.corporate?.name)
    }

    @Test
    fun anUnknownCodeIsRefusedWithTheCodesMessage() {
        val error = apply("NOPE1") as ViewState.Error
        assertEquals("The promo code \"NOPE1\" is not valid.", error.message)
        viewModel.updateCodeInput("")
        assertFalse(viewModel.codeInput.isNotEmpty())
    }
}

/*
 * Builds a UserPremiumUseCase under Robolectric from real preferences, an EventBus, a
 * UserSettingsRepository and SubscriptionManager.instance. It checks that the "release" build type
 * leaves the user without premium access. After each test, Purchases.paidForTest is reset to null
 * so that a paid state set in one test does not carry into the next.
 */
package app.profile

import app.entitlements.SubscriptionManager
import app.media.InMemoryStore
import app.media.UserPreferences
import app.network2.RemoteApi
import app.notification.EventBus
import app.preferences.PreferencesRepository
import app.profile3.UserProfileRepository
import com.revenuecat.purchases.Purchases
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usersettings.UserSettingsRepository

/** Premium status under a release build type: the purchases are checked (PremiumJourneyTest covers the entitlement from the start). */
@RunWith(RobolectricTestRunner::class)
class UserPremiumUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = UserPreferences(context)
    private val eventBus = EventBus()
    /**
     * A dynamic proxy implements RemoteApi and throws on every call, so the test fails loudly if
     * the premium check reaches the network API.
     */
    private val remoteApi = Proxy.newProxyInstance(RemoteApi::class.java.classLoader, arrayOf(RemoteApi::class.java)) { _, _, _ ->
        error("not used")
    } as RemoteApi
    private val settings = UserSettingsRepository(remoteApi, UserProfileRepository(PreferencesRepository(preferences), preferences, InMemoryStore()))
    /**
     * Work the use case launches on this scope runs on Dispatchers.Default, off the test thread.
     */
    private val useCase = UserPremiumUseCase(context, CoroutineScope(Dispatchers.Default), eventBus, settings, SubscriptionManager.instance)

    @After
    fun unpaid() { Purchases.paidForTest = null }

    @Test
    fun aReleaseBuildTypeChecksThePurchases() = runBlocking {
        // With the "release" build type the purchases decide, and none are paid here.
        useCase.checkAndUpdatePremiumState("release")
        assertFalse(useCase.hasPremiumAccess())
    }
}

/*
 * Mirrors the system's notification setting for this app in a switch and records changes made
 * outside the app. Taps land on a view covering the switch and open system settings, so the switch
 * only shows state read through NotificationManagerCompat. onCreate reads the state once to seed a
 * cache. Each onResume reads it again and, when it differs from the cache, has the view model save
 * it.
 */
package com.norvolio.wannawell.ui.profile.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.binding.EditNotificationsBinding
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditNotificationsActivity : Hilt_EditNotificationsActivity() {
    override val screenName: String = "Settings Notification Page"
    private lateinit var binding: EditNotificationsBinding
    private val viewModel: EditNotificationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        onNewPageVisible(screenName)
    }

    override fun onResume() {
        super.onResume()
        updateNotificationState { notificationsEnabled ->
            if (checkNotificationStateChanged(notificationsEnabled)) {
                viewModel.saveNotificationsEnabled(notificationsEnabled)
                Log.d(screenName.take(10),"onResume: notification settings has changed")
            }
        }
    }

    private fun setupListeners() {
        updateNotificationState()
        binding.toolbar.setOnBackClickedListener { onBackPressed() }
        binding.switchButtonCoverView.setOnClickListener { openAppNotificationSettings() }
    }
    /**
     * Last state read from the system; null only until the first read in onCreate.
     */
    private var notificationsEnabled: Boolean? = null
    private fun updateNotificationState(onStateLoaded: (Boolean) -> Unit = {}) {
        val enabled = areNotificationsEnabled()
        // The callback runs before the cache is overwritten, so it can still compare against the
        // previous value; swapping these lines would make every comparison equal and no change
        // would ever be saved.
        onStateLoaded(enabled)
        notificationsEnabled = enabled
        binding.switchButton.isChecked = enabled
    }
    // True only when a previous state is known and differs from the current one
    private fun checkNotificationStateChanged(enabled: Boolean) =
            notificationsEnabled != null && notificationsEnabled != enabled
    private fun areNotificationsEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()
    private fun openAppNotificationSettings() {
        Intent().apply {
            when {
                // API 26 and up have a per-app notification screen keyed by package name; older
                // versions fall back to the app details page addressed by a package URI.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
                else -> {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:$packageName")
                }
            }
        }.let(this::startActivity)
    }

    companion object
}

/*
 * Ties one broadcast receiver to a FragmentActivity's lifecycle as a read-only property delegate.
 * Its lifecycle observer passes the receiver and notificationTag to ReceiverRegistry at each
 * onStart, and passes the receiver back to ReceiverRegistry at onDestroy. Each broadcast it gets
 * goes on to the onReceive lambda.
 */
package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Provides a broadcast receiver that is registered for [notificationTag] when the activity
 * starts and unregistered when it is destroyed.
 */
class ReceiverDelegate(
    private val activity: FragmentActivity,
    private val notificationTag: String,
    private val onReceive: (Context?, Intent?) -> Unit
) : ReadOnlyProperty<FragmentActivity, BroadcastReceiver> {

    /**
     * Created once per delegate, so the receiver that is registered, unregistered and returned by
     * getValue is the same object.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            this@ReceiverDelegate.onReceive(context, intent)
        }
    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                ReceiverRegistry.register(activity.applicationContext, notificationTag, receiver)
            }

            // Unregistering passes only the receiver, not notificationTag.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                ReceiverRegistry.unregister(activity.applicationContext, receiver)
            }
        })
    }

    override fun getValue(
        thisRef: FragmentActivity,
        property: KProperty<*>
    ): BroadcastReceiver = receiver
}

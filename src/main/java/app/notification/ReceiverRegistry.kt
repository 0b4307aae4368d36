package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers broadcast receivers for an action tag and remembers them by tag, so that all the
 * receivers of one tag can be unregistered together.
 */
object ReceiverRegistry {

    private val receiversByTag = mutableMapOf<String, MutableSet<BroadcastReceiver>>()

    fun register(context: Context, tag: String, receiver: BroadcastReceiver) {
        ContextCompat.registerReceiver(context, receiver, IntentFilter(tag), ContextCompat.RECEIVER_NOT_EXPORTED)
        receiversByTag.getOrPut(tag) { mutableSetOf() }.add(receiver)
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) {
        receiversByTag.values.forEach { it.remove(receiver) }
        runCatching { context.unregisterReceiver(receiver) }
    }

    /** Sends [tag] to the receivers registered for it in this app. */
    fun sendEvent(context: Context, tag: String) = send(context, tag, HashMap())

    /** Sends [tag] with [extras] to the receivers registered for it in this app. */
    fun send(context: Context, tag: String, extras: HashMap<String, String>) {
        val intent = android.content.Intent(tag).setPackage(context.packageName)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        context.sendBroadcast(intent)
    }

    fun unregisterByTag(context: Context, tag: String) {
        receiversByTag.remove(tag)?.forEach { receiver ->
            runCatching { context.unregisterReceiver(receiver) }
        }
    }
}

/*
 * Lazily creates one AppsFlyerDynamicLinkHandler per delegate the first time the fragment reads
 * the property, and ties listener registration to the fragment's lifecycle.
 */
package app.dynamiclink

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DynamicLinkDelegate : ReadOnlyProperty<Fragment, DynamicLinkHandler> {

    /**
     * Set on the first getValue; later reads return the same handler.
     */
    private lateinit var dynamicLinkHandler: DynamicLinkHandler

    override fun getValue(thisRef: Fragment, property: KProperty<*>): DynamicLinkHandler {
        return getOrCreateHandler(thisRef, property)
    }

    private fun getOrCreateHandler(thisRef: Fragment, property: KProperty<*>): DynamicLinkHandler {
        if (!::dynamicLinkHandler.isInitialized) {
            // requireContext throws if the fragment is not attached, so the property must not be
            // read before attachment.
            val context = thisRef.requireContext()
            dynamicLinkHandler = AppsFlyerDynamicLinkHandler(context)
            // The fragment listens for created links for as long as it lives
            thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {

                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    // The fragment must implement DynamicLinkHandler.Listener or this cast throws.
                    // If the handler is first read after creation, the lifecycle still delivers
                    // onCreate on registration.
                    dynamicLinkHandler.addListener(thisRef as DynamicLinkHandler.Listener)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    dynamicLinkHandler.removeListener(thisRef as DynamicLinkHandler.Listener)
                }
            })
        }

        return dynamicLinkHandler
    }
}

/*
 * Registers an activity-result launcher with PremiumStringContract when its owner reaches
 * onCreate. purchaseContent launches it with a content id, and the result pair goes to the current
 * callback. The builder attaches the observer to a fragment's lifecycle, or else an activity's, so
 * subscription happens through lifecycle events. Before onCreate or after onDestroy the launcher
 * is null and purchaseContent does nothing.
 */
package premium

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.premium.PaywallTagArgs
import app.premium.PremiumStringContract

class PremiumPurchaseObserver : DefaultLifecycleObserver {

    private var subscription: ActivityResultLauncher<String>? = null
    /**
     * Starts as a no-op, so results that arrive before a callback is set are ignored.
     */
    private var callback: (Pair<*, *>) -> Unit = {}
    private var activity: ComponentActivity? = null
    private var fragment: Fragment? = null
    private var purchaseSource: PaywallTagArgs?

    private constructor(activity: Activity, purchaseSource: PaywallTagArgs?) {
        // A plain Activity that is not a ComponentActivity leaves activity null, so subscribe
        // registers nothing.
        val compatActivity = activity as? ComponentActivity
        this.activity = compatActivity
        this.purchaseSource = purchaseSource
    }

    private constructor(fragment: Fragment, purchaseSource: PaywallTagArgs?) {
        this.fragment = fragment
        this.purchaseSource = purchaseSource
    }

    // Registers the purchase launcher on the fragment, or on the activity when no fragment is set.
    private fun subscribe(purchaseSource: PaywallTagArgs?) {
        // This guard keeps registration to one launcher until onDestroy clears it.
        if (subscription == null) {
            // AndroidX requires registration before the owner is STARTED, which is why this runs
            // from onCreate. The fragment takes precedence over the activity.
            subscription = fragment?.registerForActivityResult(PremiumStringContract(purchaseSource)) {
                // The callback field is read when the result arrives, so a callback set after
                // subscribing still receives it.
                callback.invoke(it!!)
            } ?: activity?.registerForActivityResult(PremiumStringContract(purchaseSource)) {
                callback.invoke(it!!)
            }
        }
    }

    fun purchaseContent(contentId: String) {
        // The safe call makes this a silent no-op while no launcher is registered.
        subscription?.launch(contentId)
    }


    fun setUserGotPremiumCallback(onUserGotPremium: (Pair<*, *>) -> Unit) {
        this.callback = onUserGotPremium
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subscribe(purchaseSource)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subscription = null
    }

    class PremiumPurchaseObserverBuilder {
        private var activity: ComponentActivity? = null
        private var fragment: Fragment? = null
        private var purchaseSource: PaywallTagArgs? = null

        fun setFragment(fragment: Fragment?): PremiumPurchaseObserverBuilder {
            this.fragment = fragment
            return this
        }

        fun setPurchaseSource(purchaseSource: PaywallTagArgs?): PremiumPurchaseObserverBuilder {
            this.purchaseSource = purchaseSource
            return this
        }

        fun build(): PremiumPurchaseObserver {
            // A set fragment is preferred. The activity branch runs only when the fragment is
            // null, and an exception is thrown when neither is available.
            val observer = fragment
                ?.let {
                    // Adding the observer makes the lifecycle deliver onCreate, right away if the
                    // owner is already created, which triggers subscribe.
                    PremiumPurchaseObserver(it, purchaseSource).also { observer ->
                        it.lifecycle.addObserver(observer)
                    }
                } ?: run {
                activity
                    ?.let {
                        PremiumPurchaseObserver(it, purchaseSource).also { observer ->
                            it.lifecycle.addObserver(observer)
                        }
                    } ?: throw IllegalStateException("Activity or Fragment must be set")
            }
            return observer
        }
    }
}

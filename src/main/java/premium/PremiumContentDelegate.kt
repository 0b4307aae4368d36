/*
 * Acts as a read-only property delegate that hands out one PurchasableContentHandler built when
 * the delegate is constructed. The handler is wired with the fragment, purchase source, listener
 * and a content-page callback. A lifecycle observer on the fragment releases it on destroy. The
 * two constructors differ only in whether that callback takes an id alone or an id plus a name.
 */
package premium

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.premium.PaywallTagArgs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PremiumContentDelegate : ReadOnlyProperty<Any?, PurchasableContentHandler> {

    private val controller: PurchasableContentHandler

    private val lifeCycleObserver: DefaultLifecycleObserver

    constructor(
        onUserPremiumStatusNeeded: () -> Boolean,
        onOpenContentPage: (String) -> Unit,
        purchaseListener: PurchasableContentHandler.PurchaseListener,
        fragment: Fragment,
        purchaseSource: PaywallTagArgs?
    ) {
        // The handler is built eagerly here, so it already exists before the property is first
        // read.
        controller = PurchasableContentHandler.PremiumControllerBuilder(onUserPremiumStatusNeeded)
            .withFragment(fragment, purchaseSource)
            .onOpenContentPage(onOpenContentPage)
            .withPurchaseListener(purchaseListener)
            .build()

        // Releases the controller together with the fragment.
        lifeCycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                controller.release()
            }
        }

        // The observer goes on the fragment's own lifecycle, not its view lifecycle, so release
        // waits for the fragment's onDestroy.
        fragment.lifecycle.addObserver(lifeCycleObserver)
    }

    constructor(
        onUserPremiumStatusNeeded: () -> Boolean,
        onOpenContentPageWithName: (String, String) -> Unit,
        purchaseListener: PurchasableContentHandler.PurchaseListener,
        fragment: Fragment,
        purchaseSource: PaywallTagArgs?
    ) {
        controller = PurchasableContentHandler.PremiumControllerBuilder(onUserPremiumStatusNeeded)
            .withFragment(fragment, purchaseSource)
            .onOpenContentPageWithName(onOpenContentPageWithName)
            .withPurchaseListener(purchaseListener)
            .build()

        // Does the same release-on-destroy job as the first constructor.
        lifeCycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                controller.release()
            }
        }
        fragment.lifecycle.addObserver(lifeCycleObserver)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): PurchasableContentHandler {
        // The delegated property must live in a Fragment, because thisRef is cast to one. Every
        // read returns the same controller instance.
        return resolveController(thisRef as Fragment, property)
    }

    fun resolveController(thisRef: Fragment, property: KProperty<*>): PurchasableContentHandler = controller

}

/*
 * Provides a property delegate that builds a fragment's view binding from its root view on first
 * read and caches it. While the fragment exists, the delegate watches the fragment's
 * view-lifecycle LiveData. For each new view lifecycle it adds an observer that clears the cache
 * when that view is destroyed, so the next read binds the new view again.
 */
package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Holds the binding for the current view only, and null means the next read must bind again.
     */
    private var cachedBinding: T? = null

    init {
        val observer = Observer<LifecycleOwner?> { fragmentView: LifecycleOwner? ->
            observeViewLifecycle(
                fragmentView
            )
        }
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is used because the observer must keep running across several
                // view lifecycles. It is removed when the fragment itself is destroyed.
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }
        })
    }

    private fun observeViewLifecycle(owner: LifecycleOwner?) {
        // A null owner is emitted when the view lifecycle ends.
        if (owner == null) {
            // no view lifecycle means that the view is gone
            cachedBinding = null
        } else {
            // drop the cached binding once the view is destroyed
            owner.lifecycle.addObserver(ViewDestroyObserver(this))
        }
    }

    private fun setCachedBinding(binding: T?) {
        cachedBinding = binding
    }

    class ViewDestroyObserver(private val binding: FragmentViewBinding<*>) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            binding.setCachedBinding(null)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = cachedBinding
        if (binding != null) {
            return binding
        }

        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed: ${fragment.javaClass.simpleName}"
            )
        }

        // requireView throws if the fragment has no view yet, so reads before the view exists fail
        // here.
        return viewBindingFactory(thisRef.requireView()).also { cachedBinding = it }
    }
}

/** `private val binding by viewBinding(XBinding::bind)` in a fragment. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = FragmentViewBinding(this, bind)

@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = FragmentViewBinding(fragment, bind)

object FragmentViewBindings {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = FragmentViewBinding(fragment, bind)
}

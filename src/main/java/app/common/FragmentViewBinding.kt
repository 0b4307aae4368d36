package app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Property delegate that builds the view binding for the fragment's current view on first access
 * and caches it until that view is destroyed.
 */
class FragmentViewBinding(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> q1.a_2
) : lm.a_2<Fragment, q1.a_2> {

    private var cachedBinding: q1.a_2? = null

    init {
        val observer = Observer<LifecycleOwner?> { fragmentView: LifecycleOwner? ->
            observeViewLifecycle(
                fragmentView
            )
        }
        // The view-owner observer is attached only between the fragment's onCreate and onDestroy,
        // so observeForever never outlives the fragment.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }
        })
    }

    private fun observeViewLifecycle(owner: LifecycleOwner?) {
        if (owner == null) {
            // no view lifecycle means that the view is gone
            cachedBinding = null
        } else {
            // drop the cached binding once the view is destroyed
            owner.lifecycle.addObserver(ViewDestroyObserver(this))
        }
    }

    private fun setCachedBinding(binding: q1.a_2?) {
        cachedBinding = binding
    }

    class ViewDestroyObserver(private val binding: FragmentViewBinding) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            binding.setCachedBinding(null)
        }
    }

    override fun a(thisRef: Fragment, property: om.k_2<*>): q1.a_2 {
        val binding = cachedBinding
        if (binding != null) {
            return binding
        }

        // Every state except DESTROYED is at least INITIALIZED, so this rejects only a destroyed
        // view lifecycle.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed: ${fragment.javaClass.simpleName}"
            )
        }

        // The binding comes from the fragment's current view and is kept until that view's
        // onDestroy clears it.
        return viewBindingFactory(thisRef.requireView()).also { cachedBinding = it }
    }
}

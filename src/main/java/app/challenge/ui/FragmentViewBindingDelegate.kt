/*
 * Supplies a fragment property whose FaqSection is built from the fragment's view on first read
 * and cached until that view goes away. Fragment create and destroy callbacks start and stop
 * watching the view lifecycle owner. A null owner, or that owner's destruction, clears the cache,
 * so the next read after the view is recreated builds a fresh section.
 */
package app.challenge.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding.FaqBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate(
    val fragment: Fragment,
    listener: FaqSection.FaqListener?,
    viewBindingFactory: (View) -> FaqBinding
) : ReadOnlyProperty<Fragment, FaqSection> {

  private val listener = listener
  private var binding: FaqSection? = null
  private val viewBindingFactory: (View) -> FaqBinding = viewBindingFactory

  init {

    val viewLifecycleOwnerLiveDataObserver =
        Observer<LifecycleOwner?> {
          // A null owner means the view is gone, so the cached section is dropped.
          val viewLifecycleOwner = it ?: run { binding = null; return@Observer }

          viewLifecycleOwner.lifecycle.addObserver(
              object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                  binding = null
                }
              }
          )
        }

    fragment.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
          override fun onCreate(owner: LifecycleOwner) {

            // observeForever is paired with the removal in onDestroy, since the view owner changes
            // many times while the fragment lives.
            fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
          }

          override fun onDestroy(owner: LifecycleOwner) {

            fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
          }
        }
    )
  }

  override fun getValue(thisRef: Fragment, property: KProperty<*>): FaqSection {
    binding?.let {
      return it
    }

    // Reading viewLifecycleOwner throws when the fragment has no view, so a read before
    // onCreateView or after onDestroyView fails here.
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      throw IllegalStateException(
          "Should not attempt to get bindings when Fragment views are destroyed: ${fragment::class.java.simpleName}"
      )
    }

    return viewBindingFactory(thisRef.requireView())
        .let { FaqSection(it, listener) }
        .also { binding = it }
  }
}

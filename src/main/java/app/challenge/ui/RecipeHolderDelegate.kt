/*
 * Delegate that creates one RecipeHolder along with itself and returns that same instance on every
 * read, whichever fragment reads it.
 */
package app.challenge.ui

import androidx.fragment.app.Fragment
import holder.RecipeHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecipeHolderDelegate : ReadOnlyProperty<Fragment, RecipeHolder> {

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): RecipeHolder {
        return holder
    }

    private val holder = RecipeHolder()
}

/*
 * Base RecyclerView holder that keeps a view binding and uses its root as the item view.
 */
package app.directive2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<B : ViewBinding>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root)

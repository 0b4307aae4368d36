/*
 * Renders TlcProduct items as rows with an image, a name and a buy button, and passes the tapped
 * product's externalUrl to the onBuyClick callback. As a ListAdapter it takes whole lists through
 * submitList and uses ItemDiff to decide which rows to add, remove or rebind.
 */
package shop.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import app.content2.TlcProduct
import app.extensions.load

class ProductAdapter(val onBuyClick: (url: String) -> Unit) :
    ListAdapter<TlcProduct, ProductAdapter.ProductViewHolder>(ItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductItemBinding.inflate(inflater)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ProductViewHolder(
        private val binding: ProductItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TlcProduct) {
            binding.productImage.load(item.image)
            binding.productName.text = item.name
            // The listener is set again on every bind, so a recycled holder reports the URL of the
            // item it now shows, not the URL of an earlier item.
            binding.buyButton.setOnClickListener {
                onBuyClick(item.externalUrl)
            }
        }
    }

    object ItemDiff : DiffUtil.ItemCallback<TlcProduct>() {
        /**
         * Rows are matched by externalUrl, and a matched row is rebound when its id, name or
         * image differs.
         */
        override fun areItemsTheSame(oldItem: TlcProduct, newItem: TlcProduct): Boolean = oldItem.externalUrl == newItem.externalUrl
        /**
         * For example, a product that keeps its externalUrl but gets a new name is rebound in
         * place, while a product whose externalUrl changes is treated as removed and inserted
         * again.
         */
        override fun areContentsTheSame(oldItem: TlcProduct, newItem: TlcProduct): Boolean =
            oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.image == newItem.image
    }
}

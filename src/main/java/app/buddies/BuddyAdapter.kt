/*
 * Shows buddies in a RecyclerView, with an "add a new buddy" row fixed at the top. Every submitted
 * list gets an InviteItem put in front of it. getItemViewType tells that row apart by its class,
 * and onCreateViewHolder picks a holder for each view type; both holders inflate the same item
 * layout. Buddy rows show a name, an avatar or tinted icon, and a score. The invite row shows a
 * plus icon and calls onInviteClick when tapped.
 */
package app.buddies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BuddyItemBinding
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.hide
import app.extensions.loadDrawable
import app.extensions.loadImage
import app.extensions.setSize
import app.extensions.setTint
import app.resources.ColorResolver
import com.norvolio.wannawell.R

class BuddyAdapter(private val onInviteClick: () -> Unit) : ListAdapter<BuddyItem, RecyclerView.ViewHolder>(BuddyDiffCallback()) {
    /**
     * The invite row takes position 0, so each buddy sits one position higher than in the caller's
     * list. A null list leaves only the invite row.
     */
    override fun submitList(list: MutableList<BuddyItem>?) {
        super.submitList(prependInvite(list))
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is InviteItem -> BuddyViewType.INVITE.ordinal
        else -> BuddyViewType.BUDDY.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than BUDDY gets an InviteViewHolder. RecyclerView reuses holders
        // only within one view type, so a buddy holder never has to undo the invite row's hidden
        // score or border color.
        return if (viewType == BuddyViewType.BUDDY.ordinal) {
            BuddyViewHolder(BuddyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            InviteViewHolder(BuddyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (holder) {
            is BuddyViewHolder -> holder.bind(currentItem)
            is InviteViewHolder -> holder.bind()
        }
    }

    inner class BuddyViewHolder(private val binding: BuddyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: BuddyItem) {
            binding.apply {
                bindText(binding, currentItem)

                // An empty image string falls back to the user icon at 32dp, tinted with
                // colorBorder.
                if (currentItem.image.isNotEmpty()) {
                    buddyImage.loadImage(currentItem.image)
                    // A holder that showed the icon before gets back the layout's 48dp and no tint.
                    buddyImage.setSize(48.dpToPxInt() to 48.dpToPxInt())
                    buddyImage.colorFilter = null
                } else {
                    buddyImage.loadDrawable(R.drawable.ic_user)
                    buddyImage.setSize(32.dpToPxInt() to 32.dpToPxInt())
                    buddyImage.setTint(buddyImage.context.getColorFromAttr(R.attr.colorBorder))
                }
                buddyScoreText.text = currentItem.score
            }
        }

        private fun bindText(binding: BuddyItemBinding, currentItem: BuddyItem) {
            if (currentItem.name.isNotEmpty()) {
                binding.buddyName.text = currentItem.name
            } else {
                val email = currentItem.email
                val atIndex = email.indexOf('@')
                val shortEmail = if (atIndex != -1) email.substring(0, atIndex) else email

                binding.buddyName.text = shortEmail
            }
        }
    }

    inner class InviteViewHolder(private val binding: BuddyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.apply {
                val context = root.context
                buddyImage.loadDrawable(R.drawable.ic_plus)
                buddyImage.setSize(16.dpToPxInt() to 16.dpToPxInt())
                buddyImage.setTint(context.getColorFromAttr(R.attr.colorPrimary))
                buddyImage.setBorderColor(ColorResolver.getColor(R.color.light_blue, context))

                buddyScoreText.hide()
                buddyName.text = context.getString(R.string.add_a_new_buddy)

                // The method reference fits View.OnClickListener; the clicked view is ignored.
                buddyContainer.setOnClickListener(::onInviteClicked)
            }
        }

        private fun onInviteClicked(view: View) {
            onInviteClick()
        }
    }

    /**
     * Builds a new list rather than changing the caller's. Each call makes a new InviteItem, but
     * its fixed id and matching class let DiffUtil treat it as the same unchanged row.
     */
    private fun prependInvite(list: MutableList<BuddyItem>?): MutableList<BuddyItem> {
        return buildList {
            add(InviteItem())

            list?.let(this::addAll)
        }.toMutableList()
    }

    // Placeholder entry shown as the "add a new buddy" button
    private class InviteItem : BuddyItem("_InviteBuddyID_", "", "", "", "")

    class BuddyDiffCallback : DiffUtil.ItemCallback<BuddyItem>() {
        override fun areItemsTheSame(oldItem: BuddyItem, newItem: BuddyItem) = oldItem.id == newItem.id

        /**
         * BuddyItem.equals ignores score, so score is compared here too, and a change to the score
         * alone still rebinds the row.
         */
        override fun areContentsTheSame(oldItem: BuddyItem, newItem: BuddyItem) = oldItem == newItem && oldItem.score == newItem.score
    }

    enum class BuddyViewType {
        INVITE, BUDDY
    }
}

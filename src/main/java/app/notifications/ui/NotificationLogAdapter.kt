package app.notifications.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.common.DateUtils
import app.extensions.getColorFromAttr
import app.extensions.isNotNull
import app.extensions.isTrue
import app.extensions.loadImage
import app.extensions.orZero
import app.extensions.withAlpha
import app.extensions.emptyString
import app.graphql.GetNotificationsQuery.GetNotificationLog
import app.model.NotificationIconType
import com.norvolio.wannawell.R

/**
 * Both the list and its entries may be null. A null list shows no rows, and a null entry is
 * skipped when binding.
 */
class NotificationLogAdapter(private val items: List<GetNotificationLog?>?, private val onNotificationClicked: (GetNotificationLog) -> Unit) : RecyclerView.Adapter<NotificationLogAdapter.NotificationVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {
        val inflater = LayoutInflater.from(parent.context)
        return NotificationVH(NotificationItemBinding.inflate(inflater, parent, false))
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size.orZero()

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    inner class NotificationVH(private val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notificationLog: GetNotificationLog) {
            // An icon is loaded only for types that map to a drawable. Challenge, Feedback, null
            // and unmatched types leave the image untouched.
            setIcon(notificationLog.iconType)
            binding.notifTitle.text = notificationLog.title
            binding.notifBody.text = notificationLog.body
            applyBackground(binding.root.context, notificationLog)
            // The listener is set again on every bind, so a recycled row always reports the log it
            // currently shows.
            binding.root.setOnClickListener {
                onNotificationClicked(notificationLog)
            }
            setSourceTitle(notificationLog, binding.root.context)
            setTimestamp(notificationLog)
        }


        private fun applyBackground(context: Context, notificationLog: GetNotificationLog) {
            // A null unread flag counts as read. Unread rows get colorPrimary at 6% alpha; read
            // rows get the plain background.
            if (notificationLog.unread.isTrue()) {
                binding.root.setBackgroundColor(context.getColorFromAttr(R.attr.colorPrimary).withAlpha(0.06f))
            } else {
                binding.root.setBackgroundColor(context.getColorFromAttr(R.attr.backgroundColor))
            }
        }

        private fun setIcon(iconType: NotificationIconType?) {
            val ic = when (iconType) {
                NotificationIconType.Challenge -> null
                NotificationIconType.Task -> com.norvolio.wannawell.R.drawable.notification_icon_task
                NotificationIconType.Timer -> com.norvolio.wannawell.R.drawable.notification_icon_timer
                NotificationIconType.Community -> com.norvolio.wannawell.R.drawable.notification_icon_commumity
                NotificationIconType.Article -> com.norvolio.wannawell.R.drawable.notification_icon_article
                NotificationIconType.Recipe -> com.norvolio.wannawell.R.drawable.notification_icon_recipe
                NotificationIconType.Feedback -> null
                NotificationIconType.Badge -> com.norvolio.wannawell.R.drawable.notification_icon_badge
                NotificationIconType.Promotion -> com.norvolio.wannawell.R.drawable.notification_icon_promotion
                NotificationIconType.Discount -> com.norvolio.wannawell.R.drawable.notification_icon_discount
                NotificationIconType.DirectMessage -> com.norvolio.wannawell.R.drawable.notification_icon_dm
                NotificationIconType.PrivateCommunity -> com.norvolio.wannawell.R.drawable.notification_icon_message
                NotificationIconType.Event -> com.norvolio.wannawell.R.drawable.ic_announcement_event
                else -> null
            }
            ic?.let { binding.notificationImage.loadImage(it) }
        }

        private fun setSourceTitle(notificationLog: GetNotificationLog, context: Context) {
            // Visibility depends only on challenge, valsaRio and program. A log with only
            // communityPost gets its text set but keeps the visibility chosen here.
            val hasSource = notificationLog.challenge.isNotNull() or
                    notificationLog.valsaRio.isNotNull() or
                    notificationLog.program.isNotNull()
            binding.notificationSourceTitleText.visibility = if (hasSource) View.VISIBLE else View.GONE
            // When several sources are present, challenge wins over program, and program wins over
            // valsaRio.
            binding.notificationSourceTitleText.text = when {
                notificationLog.challenge.isNotNull() -> notificationLog.challenge?.name
                notificationLog.program.isNotNull() -> notificationLog.program?.name
                notificationLog.valsaRio.isNotNull() -> notificationLog.valsaRio?.name
                notificationLog.communityPost.isNotNull() -> context.getString(com.norvolio.wannawell.R.string.wannawell_coach)
                else -> String.emptyString()
            }
        }

        private fun setTimestamp(notificationLog: GetNotificationLog) {
            // When no time string can be produced, orEmpty shows a blank label.
            binding.notifClock.text = DateUtils.toTimeString(notificationLog.createdAt.toString()).orEmpty()
        }
    }

    companion object
}

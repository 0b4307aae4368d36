/*
 * Shows notifications as a list of day sections, each holding its own nested list of entries.
 * setGroups replaces the whole date-keyed map and redraws everything, and a section reads its key
 * and its value from the map at the same position, so both lookups depend on one stable iteration
 * order. Clicks in every nested list go to the one callback passed in.
 */
package app.notifications.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationDayBinding
import app.common.DateFormatter
import app.common.DateUtils
import app.extensions.asDuration
import app.graphql.GetNotificationsQuery.GetNotificationLog
import com.norvolio.wannawell.R
import java.util.Date

class NotificationGroupAdapter(private val onNotificationClicked: (GetNotificationLog) -> Unit) : RecyclerView.Adapter<NotificationGroupAdapter.GroupViewHolder>() {

    private var groups: Map<Date, List<GetNotificationLog>> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GroupViewHolder(NotificationDayBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = groups.size
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // The keys are copied to a list on each bind so the position can index the map's iteration
        // order.
        val category = groups.keys.toList()[position]
        holder.bind(category, position)
    }

    fun setGroups(list: Map<Date, List<GetNotificationLog>>) {
        groups = list
        notifyDataSetChanged()
    }

    inner class GroupViewHolder(private val binding: NotificationDayBinding) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var notificationAdapter: NotificationLogAdapter

        fun bind(notificationGroupDate: Date, position: Int) {
            // A new nested adapter is built on every bind, so a recycled holder shows this day's
            // entries rather than an earlier one's.
            notificationAdapter = NotificationLogAdapter(groups.values.elementAt(position), onNotificationClicked)
            // The inner list does not scroll on its own, so the outer list handles scrolling.
            binding.insideCategoryRecyclerView.isNestedScrollingEnabled = false
            binding.insideCategoryRecyclerView.adapter = notificationAdapter

            val daysAgo = getDaysAgo(notificationGroupDate)
            // A difference of 0 shows the today label and 1 shows yesterday; any other count, such
            // as 3, falls back to the day-month-year pattern.
            binding.notificationDay.text =
                    when (daysAgo) {
                        (0).toLong() -> binding.root.context.getString(R.string.today)
                        (1).toLong() -> binding.root.context.getString(R.string.yesterday)
                        else -> DateFormatter.tryFormat(notificationGroupDate) { "dd MMMM yyyy" }
                    }
        }

        private fun getDaysAgo(date: Date) = with(DateUtils) {
            // Both dates pass through startOfDay before the difference is taken, and inWholeDays
            // drops any leftover fraction of a day.
            durationBetween(startOfDay(date), startOfDay(now())).asDuration().inWholeDays
        }

    }
}

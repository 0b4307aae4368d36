/*
 * Hand-written Flow operators and small adapters turn an untyped event stream into typed values
 * for the My Day view model. Each operator's collect wraps the downstream collector and collects
 * upstream, so nothing runs until collection starts, and every upstream value passes through emit
 * in order. The filter classes drop values of other types, the cast flows narrow each value to one
 * event subtype, and TaskIdFlow reduces a completed-task event to its taskId. DateSlotFlow builds
 * calendar day models, and the reference and handler classes forward calls to MyDayViewModel.
 */
package com.norvolio.wannawell.ui.myday

import calendar.day.CalendarDayUIModel
import app.notification.EventBus
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyDayViewModel {
    class PremiumUpdateFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class PremiumUpdateFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Values of any other type, null included, return without emitting. The flow never
                // fails on them; downstream just sees fewer items.
                if (value !is EventBus.Event.PremiumUpdate)
                    return
                downstream.emit(value)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(PremiumUpdateFilterCollector(collector))
        }
    }
    class TaskIdFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class TaskIdMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // This cast throws ClassCastException on null or any other value. Upstream must
                // already carry only TaskCompleted events, for example after TaskCompletedFilter.
                val item = value as EventBus.Event.TaskCompleted
                downstream.emit(item.taskId)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(TaskIdMapCollector(collector))
        }
    }
    class PremiumUpdateFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class EventFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The nullable cast lets null through, but the next cast to the non-null
                // PremiumUpdate throws on null or on any other event. Upstream must therefore be
                // pre-filtered.
                val item = value as EventBus.Event?
                downstream.emit(item as EventBus.Event.PremiumUpdate)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(EventFilter(collector))
        }
    }
    class WaterTrackerChangedFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class WaterTrackerChangedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The same two-step cast applies: null or a different event type throws here
                // rather than being skipped.
                val item = value as EventBus.Event?
                downstream.emit(item as EventBus.Event.WaterTrackerChanged)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(WaterTrackerChangedCollector(collector))
        }
    }
    class ScrolledSectionMapper(private val factory: MyDayUIModel.Companion) {
        /**
         * The result comes entirely from sortItemsStatic, which receives the section list, the
         * scrolled section and the companion factory.
         */
        suspend fun from(list: List<DaySection>, item: ScrolledSection): MyDayUIModel {
            return MyDayViewModel.sortItemsStatic(factory, list, item)
        }
    }
    class DateSlotFlow(private val upstream: Flow<Any?>,private val viewModel: MyDayViewModel) : Flow<Any?> {
        final class DateSlotCollector(private val downstream: FlowCollector<Any?>,private val viewModel: MyDayViewModel) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Generics are erased, so this unchecked cast only verifies Pair at runtime. Wrong
                // element types fail later, inside map or isSameDayStatic.
                val item = value as Pair<List<Date>, Date>
                downstream.emit(item.first.map {
                    // This emits one model per date, in list order, and isSameDayStatic against
                    // the pair's second date decides isSelected. For example, three dates where
                    // only the second matches give one selected model. An empty list emits an
                    // empty list.
                    CalendarDayUIModel(date = it, isSelected = MyDayViewModel.isSameDayStatic(viewModel, it, item.second))
                })
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // The same view model is handed to each new collector, so every collection shares it
            // for the date comparisons.
            upstream.collect(DateSlotCollector(collector, viewModel))
        }
    }
    class WaterTrackerChangedHandler(private val model: MyDayViewModel)  {
        suspend fun invokeWaterTrackerChanged(item: EventBus.Event.WaterTrackerChanged) {
            // The event's taskId and progress are passed unchanged to the static update helper on
            // the held model.
            MyDayViewModel.updateItemStatic(model, item.taskId, item.progress)
        }
    }
    class TaskCompletedReference(private val viewModel: MyDayViewModel) {
        /**
         * This forwards the id unchanged, so the wrapper can stand wherever a suspend (String) ->
         * Unit call is needed.
         */
        suspend fun onTaskCompleted2(taskId: String) {
            viewModel.onTaskCompleted(taskId)
        }
    }
    class TaskCompletedFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class TaskCompletedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value !is EventBus.Event.TaskCompleted)
                    return
                downstream.emit(value)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(TaskCompletedFilterCollector(collector))
        }
    }
    class MyDayForDateReference(private val viewModel: MyDayViewModel) {
        /**
         * The return type is inferred from getMyDayForDate, so this wrapper always yields what
         * that method returns.
         */
        suspend fun getMyDayForDate2(date: Date) = viewModel.getMyDayForDate(
            date = date
        )
    }
    class WaterTrackerChangedFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class WaterTrackerChangedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Only WaterTrackerChanged passes; this filter is what makes the later
                // WaterTrackerChanged cast safe from other types.
                if (value !is EventBus.Event.WaterTrackerChanged)
                    return
                downstream.emit(value)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(WaterTrackerChangedFilterCollector(collector))
        }
    }
    class TaskCompletedFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
        final class TaskCompletedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Null or any non-TaskCompleted value throws here, so TaskCompletedFilter must
                // come before this flow.
                val item = value as EventBus.Event?
                downstream.emit(item as EventBus.Event.TaskCompleted)
            }
        }
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(TaskCompletedCollector(collector))
        }
    }
}

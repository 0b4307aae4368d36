/*
 * Runs queued schedulables one at a time. The head is started and stays first until it reports
 * DismissedState; then it is polled off and the next is started. Each added schedulable gets this
 * scheduler as its state listener, and its callbacks drive waiting, starting, removal and
 * advancing. Apart from a direct startQueue call, starting happens only in auto-start mode. The
 * sorter orders the entries behind an unstarted head after entries whose state isEmpty() are
 * filtered out. A head still in its initial state is parked in a weak reference and started when
 * it reports Available.
 */
package scheduling

import android.util.Log
import app.common.runIfReady
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.Queue

// make sure to start only one dialog at a time
class Scheduler2(private val sorter: Scheduler) : Schedulable.Listener {
    private val logTag = "Scheduler"

    /**
     * Sorting replaces the whole list, so the reference itself is volatile.
     */
    @Volatile
    private var queue: Queue<Schedulable> = LinkedList()
    private fun sortWith(list: List<Schedulable>) = sorter.sort(list)
    private fun sortActive(collection: Collection<Schedulable>) = sortWith(filterActive(collection))
    private fun filterActive(collection: Collection<Schedulable>) = collection.filter { !it.state.isEmpty() }
    private fun isHead(schedulable: Schedulable) = queue.peek() == schedulable
    /**
     * Set only for a head that is waiting for readiness; weak so the parked head is not kept alive
     * here.
     */
    @Volatile
    private var headRef: WeakReference<Schedulable>? = null
    /**
     * True from starting the head until releaseHead. While it is true, startQueue reorders only
     * the entries behind the head.
     */
    @Volatile
    private var headStarted = false
    @Volatile
    private var appStateProvider: AppStateProvider? = null
    @Volatile
    private var autoStartMode = false

    @Synchronized
    fun addSchedulableIf(schedulable: Schedulable, condition: (List<Schedulable>) -> Boolean): Boolean {
        // The condition sees a read-only copy, so it cannot change the queue.
        return condition(Collections.unmodifiableList(queue.toList())).also {
            if (it) addSchedulable(schedulable)
        }
    }

    // if head 'working', just sort the rest
    // else, has head, but not working
    // take head save to ref, wait for ready
    @Synchronized
    fun startQueue() {
        if (queue.isEmpty()) {
            Log.d(logTag, "start: empty")
            return
        }
        // The running head keeps first place; only the tail is filtered and sorted behind it.
        if (headStarted) {
            // just sort the rest
            val head: Schedulable = queue.peek() ?: return
            val restSorted = LinkedList(sortActive(queue.filter { it != head }))
            queue = LinkedList(listOf(head) + restSorted)
            Log.d(logTag, "start:already started after sort " + queue.map { it.javaClass.simpleName })
        } else {
            // Entries whose state isEmpty() are dropped from the queue here.
            queue = LinkedList(sortActive(queue))
            val head: Schedulable = queue.peek() ?: return
            Log.d(logTag, "start: not started yet after sort " + queue.map { it.javaClass.simpleName })
            // An empty queue returns at the peek above, so shouldWait is false only for a
            // non-initial head. E.g. an Initial head is parked in headRef and not started; its
            // later Available callback restarts this.
            val shouldWait = queue.peek()?.state?.isInitial() ?: false
            Log.d(logTag, "start: shouldWait " + shouldWait + ", for " + queue.peek()?.javaClass?.simpleName)
            headRef = if (shouldWait) WeakReference(head) else null
            if (!shouldWait) {
                val activity = appStateProvider?.currentActivity()
                Log.d(logTag, "starting head " + head::class.java.simpleName + " on " + activity?.javaClass?.simpleName)
                // Set before starting because the start can end synchronously. For a
                // FeedbackSchedulable without a fragment manager, DismissedState arrives inside
                // this call and releaseHead clears the flag; setting it afterwards would wrongly
                // mark the next head started.
                headStarted = true
                head.startFeedbackDialog(activity)
            }
        }
    }

    @Synchronized
    fun addSchedulable(schedulable: Schedulable): Boolean {
        val added = queue.add(schedulable).also {
            if (it) {
                // A FeedbackSchedulable replays its state immediately, so onStateChanged runs here
                // before the auto-start check below.
                schedulable.addStateListener(this)
            }
        }
        runIfReady { Log.d(logTag, "addSchedulable: ${schedulable.javaClass.simpleName}, added: $added, remaining: ${queue.map { it.javaClass.simpleName }}") }

        if (autoStartMode) {
            startQueue()
        }
        return added
    }

    @Synchronized
    fun removeSchedulable(schedulable: Schedulable): Boolean {
        val removed = queue.remove(schedulable).also {
            if (it) {
                schedulable.removeStateListener(this)
            }
        }
        runIfReady { Log.d(logTag, "removeSchedulable: ${schedulable.javaClass.simpleName} removed: $removed, remaining: ${queue.map { it.javaClass.simpleName }}") }
        return removed
    }

    fun isAutoStartMode() = autoStartMode

    @Synchronized
    fun setAppStateProvider(provider: AppStateProvider) {
        appStateProvider = provider
    }

    /**
     * Not synchronized itself; the queue changes go through synchronized methods.
     */
    override fun onStateChanged(schedulable: Schedulable, state: ScheduleState) {
        Log.d(logTag, "onStateChanged: ${schedulable.javaClass.simpleName} $state")
        when (state) {
            ScheduleState.InitialState -> { }
            ScheduleState.AvailableState -> {
                    Log.d(logTag, "onStateChanged: ready  ${schedulable.javaClass.simpleName}")
                // was waiting? start
                if (headRef?.get() == schedulable && !headStarted && autoStartMode) {
                    Log.d(logTag, "onStateChanged: starting head due to ready state ${schedulable.javaClass.simpleName}, isStarted: $headStarted")
                    startQueue()
                }
            }
            ScheduleState.EmptyState -> {
                Log.d(logTag, "onStateChanged: cancelled  ${schedulable.javaClass.simpleName}")
                // Captured before removal, because after removal the queue no longer contains it.
                val started = headRef?.get() == schedulable
                removeSchedulable(schedulable)
                if (started) {
                    startQueue()
                }

            }
            // A dismissal from a non-head entry is ignored.
            ScheduleState.DismissedState -> {
                if (isHead(schedulable)) {
                    switchHead()
                }
            }
            else -> { }
        }
    }

    @Synchronized
    fun disableAutoStartMode() {
        setAutoStartMode(false)
        Log.d(logTag, "disableAutoStartMode: $autoStartMode")
    }

    @Synchronized
    fun enableAutoStartMode() {
        setAutoStartMode(true)
        Log.d(logTag, "enableAutoStartMode: $autoStartMode")
    }

    @Synchronized
    private fun setAutoStartMode(enabled: Boolean) {
        autoStartMode = enabled
        if (enabled && !queue.isEmpty()) {
            startQueue()
        }
    }

    @Synchronized
    private fun releaseHead() {
        // Assumes the queue head is the running schedulable; it is stopped and unregistered.
        val oldHead = queue.poll()
        if (oldHead != null) {
            val currentActivity = appStateProvider?.currentActivity()
            oldHead.stopFeedbackDialog(currentActivity)
            oldHead.removeStateListener(this)
            headStarted = false
        }
    }

    /**
     * The names the main screen uses: pause and resume hold and release the queue, schedule and
     * scheduleWhen add to it.
     */
    fun pause() = disableAutoStartMode()

    fun resume() = enableAutoStartMode()

    fun isRunning() = isAutoStartMode()

    fun schedule(schedulable: Schedulable) = addSchedulable(schedulable)

    fun scheduleWhen(schedulable: Schedulable, condition: (List<Schedulable>) -> Boolean) =
        addSchedulableIf(schedulable, condition)

    /**
     * Release must come first so the next entry becomes the head that startQueue sorts and starts.
     */
    private fun switchHead() {
        Log.d(logTag, "stop current")
        releaseHead()
        Log.d(logTag, "start next")
        startQueue()
    }
}

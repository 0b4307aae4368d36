/*
 * Runs a two-step health permission flow from a fragment or an activity: first the Android
 * activity recognition runtime permission, then a Google Fit sign-in for read access to steps and
 * sleep. It then reads that Fit data into shared flows. Every permission outcome goes to a
 * HealthPermissionListener. startPermissionFlow takes a custom path when a PermissionState was
 * passed in and the default path otherwise; the request callbacks and the default path continue
 * through permissionSkipOrRequest, which launches the Fit sign-in whose result the host must
 * forward to onActivityResult. Once both permissions are held, refreshCompletedTasks,
 * syncSleepStats and syncStepStats launch in the host's lifecycle scope and emit into
 * completedTasksFlow, sleepStatsFlow and stepStatsFlow. A preferences flag records that the user
 * declined, which later steers the default path to the settings callback instead of a new request.
 */
package app.ui2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import model.types.Weekday
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import app.common.DateUtils
import app.extensions.hasPermission
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HealthPermissionManager {
    /**
     * Fragment host: getContext, getLifecycleScope and launchGoogleSignIn all prefer the fragment
     * when it is set. permissionState is assigned before the requester is built because
     * getPermissionCallback reads it to choose between the custom and the default callback.
     */
    constructor(fragment: Fragment, permissionState: PermissionState?) {
        this.fragment = fragment
        this.permissionState = permissionState
        this.permissionRequester =
            PermissionRequesterBuilders.createForFragment(fragment) {
                setCallback(getPermissionCallback())
            }
    }

    /**
     * Activity host: the fragment stays null, so every host-dependent method falls through to the
     * activity. setActivity hands the same activity to the requester builder.
     */
    constructor(activity: ComponentActivity, permissionState: PermissionState?) {
        this.activity = activity
        this.permissionState = permissionState
        this.permissionRequester =
            PermissionRequesterBuilders.createForActivity(activity) {
                setActivity(activity)
                setCallback(getPermissionCallback())
            }
    }

    /**
     * Receives every permission outcome. While it is null, all outcomes are dropped silently, so
     * setListener must run before a flow is started.
     */
    private var listener: HealthPermissionListener? = null
    /**
     * These flows have no replay and no buffer. emit suspends until the current collectors take
     * the value, and a value emitted with no collector is lost, so collectors must already be
     * running before a refresh or sync is called.
     */
    private val completedTasksFlow = MutableSharedFlow<List<HealthTrackedTask>>()
    private val sleepStatsFlow = MutableSharedFlow<List<Pair<Weekday, Int>>>()
    private val stepStatsFlow = MutableSharedFlow<List<Pair<Weekday, Int>>>()
    private var activity: ComponentActivity? = null
    /**
     * A non-null value selects the custom path in startPermissionFlow and the custom request
     * callback. It is fixed at construction.
     */
    private val permissionState: PermissionState?
    private var permissionRequester: PermissionRequester? = null
    private var fragment: Fragment? = null

    /**
     * Request callback for the custom path. A grant goes straight to the Fit sign-in check. A
     * denial is stored in preferences, so needsPermissionRequest later returns false unless a
     * rationale is shown; then skipped and rejected are reported, in that order.
     */
    private fun createCustomPermissionCallback() =
        object : PermissionRequester.PermissionCallback {
            override fun onPermissionGranted(event: String?) {
                permissionSkipOrRequest()
            }

            override fun onPermissionDenied(event: String?) {
                saveStoredPermissionFlag(true)
                listener?.onPermissionSkipped()
                listener?.onPermissionRejected()
            }
        }

    /**
     * Sums the sleep sessions from all apps between the start of today and now, counting whole
     * hours per session: sessions of 7 h 50 min and 40 min give 7 + 0 = 7. A missing context, a
     * failed read or a cancelled read gives 0.
     */
    private suspend fun readSleepAmount(): Int {
        val context = getContext() ?: return 0
        val client = getSessionsClient(context)
        val endTime = DateUtils.now()
        val startTime = DateUtils.startOfDay(endTime)
        val request = SessionReadRequest.Builder().readSessionsFromAllApps().includeSleepSessions().read(
            DataType.TYPE_SLEEP_SEGMENT).setTimeInterval(
            startTime.time, endTime.time, TimeUnit.MILLISECONDS).build()
        // Unlike the other readers this uses suspendCoroutine, so cancelling the caller does not
        // end the wait. The coroutine resumes only when the task succeeds, fails or is cancelled.
        return suspendCoroutine { continuation ->
            client.readSession(request).addOnSuccessListener { sessionReadResponse ->
                    val totalSleepAmount = sessionReadResponse.sessions
                        .sumOf { session ->
                            ((session.getEndTime(TimeUnit.MILLISECONDS) -
                                    session.getStartTime(TimeUnit.MILLISECONDS))
                                .toDuration(DurationUnit.MILLISECONDS)
                                .inWholeHours.toInt())
                        }
                    Log.i("Health", "Slept $totalSleepAmount hours")
                    continuation.resume(totalSleepAmount)
                }
                .addOnFailureListener { exception ->
                    Log.e("Health", "getSleepAmount: sleep read error : $exception")
                    continuation.resume(0)
                }.addOnCanceledListener {
                    Log.e("Health", "getSleepAmount: sleep read cancelled")
                    continuation.resume(0)
                }
        }
    }

    /**
     * Reads today's step total from the first data point of the daily data set. An empty data set,
     * a missing context, a failure and a cancel all give 0, so callers cannot tell zero steps from
     * a failed read.
     */
    private suspend fun readStepCount(): Int {
        val context = getContext() ?: return 0
        val client = getHistoryClient(context)
        return suspendCancellableCoroutine { continuation ->
            client.readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA).addOnSuccessListener { dataSet ->
                val totalSteps = dataSet.dataPoints.firstOrNull()
                    ?.getValue(Field.FIELD_STEPS)?.asInt() ?: 0
                Log.e("Health", "getStepCount: client ,totalSteps $totalSteps")
                continuation.resume(totalSteps)
            }.addOnFailureListener { exception ->
                Log.e("Health", "getStepCount: step count read error : $exception")
                continuation.resume(0)
            }.addOnCanceledListener {
                Log.e("Health", "getStepCount: step count read cancelled")
                continuation.resume(0)
            }
        }
    }

    /**
     * The same three read scopes serve the sign-in request, the permission check and the client
     * accounts. A scope added here is therefore both requested and required.
     */
    private fun buildFitnessOptions() = with(FitnessOptions.builder()) {
        addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_READ)
        build()
    }

    /**
     * Account for the extension built from these scopes; hasGoogleFitPermissions checks it against
     * the same options.
     */
    private fun getGoogleAccount(context: Context) =
        GoogleSignIn.getAccountForExtension(context, buildFitnessOptions())

    private fun getHistoryClient(context: Context) =
        Fitness.getHistoryClient(
            context,
            GoogleSignIn.getAccountForExtension(context, buildFitnessOptions()),
        )

    /**
     * Private preferences that hold the declined flag. Without a context this returns null, which
     * turns both the read and the write into no-ops.
     */
    private fun getPreferences(): SharedPreferences? {
        return getContext()?.getSharedPreferences(
            "W3Yki0bhR8MKNgj",
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Reads the declined flag, which is false when it was never written. It returns null only when
     * there is no context, and needsPermissionRequest treats that null as false.
     */
    private fun getStoredPermissionFlag(): Boolean? {
        val preferences = getPreferences()
        return preferences?.getBoolean(
            "hXqaR0KfYoYNOar",
            false,
        )
    }

    private fun getSessionsClient(context: Context) =
        Fitness.getSessionsClient(
            context,
            GoogleSignIn.getAccountForExtension(context, buildFitnessOptions()),
        )

    /**
     * The range starts dayOfWeek(now) days after now and ends six days later, so it covers seven
     * consecutive days. Both sync calls use it as the query interval, and buildWeekSkeleton uses
     * its start.
     */
    private fun getCurrentWeekRange(): Pair<Date, Date> {
        val now = DateUtils.now()
        val firstDayOfWeek = DateUtils.addDuration(
            now,
            DateUtils.dayOfWeek(now),
            DurationUnit.DAYS,
        )
        val lastDayOfWeek = DateUtils.plusDays(firstDayOfWeek, 6)
        return Pair(firstDayOfWeek, lastDayOfWeek)
    }

    private fun hasActivityRecognitionPermission(context: Context?): Boolean {
        val permission = Manifest.permission.ACTIVITY_RECOGNITION
        return context.hasPermission(permission)
    }

    /**
     * Returns false without a context. Otherwise it asks GoogleSignIn whether the extension
     * account holds all three read scopes.
     */
    private fun hasGoogleFitPermissions(context: Context?): Boolean {
        return context?.let { safeContext ->
            val fitnessOptions = buildFitnessOptions()
            GoogleSignIn.hasPermissions(getGoogleAccount(safeContext), fitnessOptions)
        } ?: false
    }

    private fun hasCustomPermissionHandler(): Boolean {
        return permissionState != null
    }

    /**
     * Called from onActivityResult when the sign-in does not return RESULT_OK. The listener's
     * default onPermissionDenied also fans out to onGoogleSignInPermissionDenied and
     * onPermissionsDenied.
     */
    private fun onFitPermissionDenied() {
        Log.e("Health", "onGoogleSignInPermissionDenied: ")
        listener?.onPermissionDenied()
        listener?.onPermissionRejected()
    }

    private fun onFitPermissionGranted() {
        Log.e("Health", "onGoogleSignInPermissionGranted: ")
        listener?.onPermissionGranted()
    }

    /**
     * Returns the list unchanged if any day has a non-zero value; a list of only zeros becomes
     * empty, and null becomes empty. Example: seven zero entries give an empty list, while six
     * zero days plus one day of 3 are kept whole.
     */
    private fun keepNonZeroEntriesOf(weeklyStats: List<Pair<Weekday, Int>>?): List<Pair<Weekday, Int>> {
        val shouldKeepData = weeklyStats.isNullOrEmpty() || weeklyStats.any { it.second != 0 }
        return if (shouldKeepData) weeklyStats.orEmpty() else emptyList()
    }

    /**
     * Takes the point's end time at whole-second precision (milliseconds are dropped) and passes
     * it through the system zone and back. The resulting Date is that instant, and its weekday
     * decides which day the steps count toward.
     */
    private fun convertPointTime(point: DataPoint): Date {
        val localDateTime = Instant.ofEpochSecond(point.getEndTime(TimeUnit.SECONDS))
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        return localDateTime.toDateFromLocal()
    }

    /**
     * Shared next step once activity recognition is settled. It launches the Fit sign-in if the
     * Fit scopes are missing; otherwise it reports granted at once.
     */
    private fun permissionSkipOrRequest() {
        getContext().ensurePermissionThen {
            listener?.onPermissionGranted()
        }
    }

    /**
     * The fragment wins over the activity. Request code 113 is the one onActivityResult matches,
     * so the host must forward its activity result there for the flow to finish.
     */
    private fun launchGoogleSignIn(context: Context) {
        when {
            (fragment != null) -> fragment?.let { safeFragment ->
                GoogleSignIn.requestPermissions(
                    safeFragment,
                    113,
                    getGoogleAccount(context),
                    buildFitnessOptions(),
                )
            }

            (activity != null) -> activity?.let { safeActivity ->
                GoogleSignIn.requestPermissions(
                    safeActivity,
                    113,
                    getGoogleAccount(context),
                    buildFitnessOptions(),
                )
            }
        }
    }

    /**
     * Sign-in is launched only when a context exists and the Fit scopes are missing. Every other
     * case runs function directly.
     */
    private fun Context?.ensurePermissionThen(function: () -> Unit) {
        when {
            (!hasGoogleFitPermissions(this) && this != null) ->
                launchGoogleSignIn(this)

            else -> {
                function.invoke()
            }
        }
    }

    /**
     * Below Q nothing happens here, since activity recognition is a runtime permission only from Q
     * on. Permission held: continue to Fit. A request still allowed: show the system dialog, whose
     * answer arrives in the requester callback. Otherwise the user can grant it only in settings.
     */
    private fun requestActivityRecognitionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val hasPermission = hasActivityRecognitionPermission(getContext())
            val requestNeeded = needsPermissionRequest()
            when {
                hasPermission -> {
                    permissionSkipOrRequest()
                }

                requestNeeded -> {
                    permissionRequester?.requestPermission(
                        Manifest.permission.ACTIVITY_RECOGNITION,
                    )
                }

                else -> listener?.onSettingsRequired()
            }
        }
    }

    /**
     * A null value is stored as false.
     */
    private fun saveStoredPermissionFlag(value: Boolean?) {
        val preferences = getPreferences()
        preferences?.edit {
            putBoolean("hXqaR0KfYoYNOar", value == true)
        }
    }

    /**
     * Uses the non-short-circuit or, so both sides run. The constructors set only one of activity
     * and fragment, so the host that exists decides.
     */
    private fun isRationaleNeeded(): Boolean {
        return (activity?.let(::activityShowsRationale) ?: false) or
                (fragment?.let(::fragmentShowsRationale) ?: false)
    }

    /**
     * Always false below Q, where there is no runtime permission to explain.
     */
    private fun activityShowsRationale(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
    }

    private fun fragmentShowsRationale(fragment: Fragment): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
    }

    private fun LocalDateTime.toDateFromLocal(): Date {
        return DateTimeUtils.toDate(this.atZone(ZoneId.systemDefault()).toInstant())
    }

    /**
     * Default path. With the permission held, go on to Fit. When the system wants a rationale, the
     * listener shows its dialog first, and connect re-enters here. Otherwise try to request the
     * permission.
     */
    private fun requestPermissionFlow() {
        when {
            hasActivityRecognitionPermission(getContext()) -> permissionSkipOrRequest()
            isRationaleNeeded() -> listener?.onRationaleRequired()
            else -> requestActivityRecognitionIfNeeded()
        }
    }

    /**
     * Custom path. At P or below the permission needs no request, so both permissions are checked
     * and reported at once. From Q on, the PermissionState decides, and a false answer asks the
     * listener for the explanation dialog.
     */
    private fun applyCustomPermissionFlow(permissionState: PermissionState) {
        val canProceedWithoutRequest = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> true
            else -> permissionState.isPermissionGranted()
        }
        Log.d("Health", "applyCustomPermissionFlow: hasDeterminedPermissionBefore $canProceedWithoutRequest")
        when {
            canProceedWithoutRequest -> checkAndNotifyPermission()
            else -> listener?.onRationaleRequired()
        }
    }

    /**
     * True when the permission is missing and either the system wants a rationale or the user has
     * not declined before. Example: permission missing, no rationale, flag stored as true gives
     * false, which requestActivityRecognitionIfNeeded turns into onSettingsRequired.
     */
    private fun needsPermissionRequest(): Boolean {
        val hasPermission = hasActivityRecognitionPermission(getContext())
        val rationaleNeeded = isRationaleNeeded()
        val permissionDeniedBefore = getStoredPermissionFlag() ?: false
        return !hasPermission && (rationaleNeeded || !permissionDeniedBefore)
    }

    /**
     * Only reports and requests nothing. A missing Fit scope here ends in onPermissionRejected
     * rather than a sign-in.
     */
    private fun checkAndNotifyPermission() {
        val activityGranted =
            hasActivityRecognitionPermission(getContext())
        val googleFitGranted = hasGoogleFitPermissions(getContext())
        when {
            activityGranted && googleFitGranted ->
                listener?.onPermissionGranted()

            else ->
                listener?.onPermissionRejected()
        }
    }

    /**
     * Builds seven entries, one for each consecutive day from the week range's start, each with a
     * value of zero. The weekly readers fill them in.
     */
    private fun buildWeekSkeleton(): List<Pair<Weekday, Int>> {
        val (monday) = getCurrentWeekRange()
        val weekdays = (0..6).map { offset ->
            val date = DateUtils.plusDays(monday, offset)
            Weekday.fromIndex(DateUtils.dayOfWeek(date))
        }
        return weekdays.map { it to 0 }
    }

    /**
     * Chosen only once, at construction, because the requester is built once.
     */
    private fun getPermissionCallback(): PermissionRequester.PermissionCallback {
        return when {
            hasCustomPermissionHandler() -> createCustomPermissionCallback()
            else -> createDefaultPermissionCallback()
        }
    }

    /**
     * Default request callback. A grant re-enters startPermissionFlow, which now finds the
     * permission held and moves on to the Fit check. A denial asks for the rationale dialog when
     * the system allows another try; otherwise it reports skipped, then rejected.
     */
    private fun createDefaultPermissionCallback(): PermissionRequester.PermissionCallback {
        return object : PermissionRequester.PermissionCallback {
            override fun onPermissionGranted(event: String?) {
                startPermissionFlow()
            }

            override fun onPermissionDenied(event: String?) {
                when {
                    isRationaleNeeded() -> listener?.onRationaleRequired()
                    else -> {
                        listener?.onPermissionSkipped()
                        listener?.onPermissionRejected()
                    }
                }
            }
        }
    }

    /**
     * Fragment hosts use the view lifecycle scope, so work stops with the view. Calling this while
     * the fragment has no view throws, and so does calling it with neither host set.
     */
    private fun getLifecycleScope(): CoroutineScope {
        val activeFragment = fragment
        val activeActivity = activity
        return when {
            (activeFragment != null) -> activeFragment.viewLifecycleOwner.lifecycleScope

            (activeActivity != null) -> activeActivity.lifecycleScope

            else -> error("No activity or fragment is set")
        }
    }

    /**
     * Returns null without launching anything when a permission is missing; otherwise it returns
     * the launched job.
     */
    fun refreshCompletedTasks(): Job? {
        if (!hasAllPermissions(getContext())) {
            return null
        }
        return getLifecycleScope().launch {
            withContext(Dispatchers.Default) {
                // Secondary tasks are step tasks and all the rest are sleep tasks. isMonitored is
                // not checked, so every listed task takes part.
                val (stepTasks, sleepTasks) = getTrackedTasks().partition { task ->
                    task.taskType is TaskType.SecondaryTaskType
                }
                val stepCount = readStepCount()
                Log.d("Health", "getCompletedTrackedTasksIfPermissionsGranted: stepCount: $stepCount")
                // Example: 600 steps meets every step threshold of 500, while 7 hours of sleep
                // misses every sleep threshold of 8, so only the step tasks are emitted.
                val completedStepTasks = stepTasks.filter { task -> stepCount >= task.taskType.threshold }
                val sleepAmount = readSleepAmount()
                Log.d("Health", "getCompletedTrackedTasksIfPermissionsGranted: sleepAmount: $sleepAmount")
                val completedSleepTasks = sleepTasks.filter { task -> sleepAmount >= task.taskType.threshold }
                val completedTasks = completedStepTasks + completedSleepTasks
                Log.d("Health", "getCompletedTrackedTasksIfPermissionsGranted: completedTasks $completedTasks")
                completedTasksFlow.emit(completedTasks)
            }
        }
    }

    /**
     * A fragment's context is null while the fragment is detached; an activity is its own context.
     * The error branch is reached only when neither field is set.
     */
    fun getContext(): Context? = when {
        fragment != null -> fragment?.context
        activity != null -> activity
        else -> error("No activity or fragment is set")
    }

    fun getListener(): HealthPermissionListener? = listener

    fun getSleepStatsFlow(): SharedFlow<List<Pair<Weekday, Int>>> = sleepStatsFlow

    /**
     * Returns silently when a permission or the context is missing. The launched coroutine emits
     * even when the read fails, and then it emits an empty list.
     */
    fun syncSleepStats() {
        if (!hasAllPermissions(getContext())) {
            return
        }
        val context = getContext() ?: return
        getLifecycleScope().launch {
            val (startTime, endTime) = getCurrentWeekRange()
            // enableServerQueries lets the read include data held on the server, not only data on
            // the device.
            val sessionReadRequest = SessionReadRequest.Builder()
                .readSessionsFromAllApps()
                .includeSleepSessions()
                .read(DataType.TYPE_SLEEP_SEGMENT)
                .setTimeInterval(startTime.time, endTime.time, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build()
            val sessionReadResponse = getSessionsClient(context).awaitSessions(sessionReadRequest)
            sleepStatsFlow.emit(sessionReadResponse)
        }
    }

    fun syncStepStats() {
        if (!hasAllPermissions(getContext())) {
            return
        }
        val context = getContext() ?: return
        getLifecycleScope().launch {
            val (startTime, endTime) = getCurrentWeekRange()
            // A second aggregate source for steps, added to the default aggregate. Both are
            // bucketed into one-day buckets over the week range.
            val stepCountDelta = DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build()
            val searchRequest = DataReadRequest.Builder()
                .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(stepCountDelta)
                .setTimeRange(startTime.time, endTime.time, TimeUnit.MILLISECONDS)
                .bucketByTime(1, TimeUnit.DAYS)
                .build()
            val searchResponse = getHistoryClient(context).awaitBuckets(searchRequest)
            stepStatsFlow.emit(searchResponse)
        }
    }

    fun getStepStatsFlow(): SharedFlow<List<Pair<Weekday, Int>>> = stepStatsFlow

    /**
     * Fills the week skeleton with whole sleep hours per session, keyed by the weekday on which
     * the session ends.
     */
    private suspend fun SessionsClient.awaitSessions(request: SessionReadRequest): List<Pair<Weekday, Int>> =
        suspendCancellableCoroutine { continuation ->
            readSession(request).addOnSuccessListener { response ->
                Log.d("Health", "getWeeklySleepStatistics: success response $response")
                val weeklyStats = buildWeekSkeleton().toMutableList()
                val sessionStats = response.sessions.map { session ->
                    Log.d("Health", "getWeeklySleepStatistics:success session $session ")
                    val sessionEnd = session.getEndTime(TimeUnit.MILLISECONDS)
                    val date = Date()
                    date.time = sessionEnd
                    val weekday = Weekday.fromIndex(DateUtils.dayOfWeek(date))
                    val hours = (sessionEnd - session.getStartTime(TimeUnit.MILLISECONDS))
                        .toDuration(DurationUnit.MILLISECONDS)
                        .inWholeHours.toInt()
                    weekday to hours
                }
                // A later session of the same weekday replaces the earlier value
                for (entry in sessionStats) {
                    // A weekday that is not in the skeleton is dropped.
                    val existing = weeklyStats.firstOrNull { it.first == entry.first }
                    if (existing != null) {
                        val index = weeklyStats.indexOf(existing)
                        weeklyStats[index] = weeklyStats[index].copy(second = entry.second)
                    }
                }
                // An all-zero week becomes empty. Failure and cancel also resume with an empty
                // list, so collectors see the same empty list for no data and for errors.
                continuation.resume(keepNonZeroEntriesOf(weeklyStats))
            }.addOnFailureListener { exception ->
                Log.e("Health", "getWeeklySleepStatistics: error $exception")
                continuation.resume(emptyList())
            }.addOnCanceledListener {
                Log.e("Health", "getWeeklySleepStatistics: cancel")
                continuation.resume(emptyList())
            }
        }

    /**
     * Reads daily step buckets for the week and returns them as weekday totals, using the same
     * empty-list rules as awaitSessions.
     */
    private suspend fun HistoryClient.awaitBuckets(request: DataReadRequest): List<Pair<Weekday, Int>> =
        suspendCancellableCoroutine { continuation ->
            this.readData(request).addOnSuccessListener { response ->
                Log.d("Health", "getWeeklyStepStatistics:success $response")
                val weeklyStats = buildWeekSkeleton().toMutableList()
                val dataPoints = response.buckets
                    .flatMap { bucket -> bucket.dataSets.take(1) }
                    .flatMap { dataSet -> dataSet.dataPoints }
                // Every data point of the first data set in every bucket is summed per weekday of
                // its end time.
                val dailySteps = dataPoints.groupBy { dataPoint ->
                    Weekday.fromIndex(DateUtils.dayOfWeek(convertPointTime(dataPoint)))
                }.map { (weekday, points) ->
                    weekday to points.sumOf { dataPoint -> dataPoint.getValue(Field.FIELD_STEPS).asInt() }
                }
                // Each summed value is added to the skeleton's zero, and a weekday absent from the
                // skeleton is appended. Example: points of 1200 and 800 that both end on the same
                // day give 2000 for that day.
                for (entry in dailySteps) {
                    val existing = weeklyStats.firstOrNull { it.first == entry.first }
                    if (existing != null) {
                        val index = weeklyStats.indexOfFirst { it.first == entry.first }
                        weeklyStats[index] = weeklyStats[index].copy(second = entry.second + existing.second)
                        continue
                    }
                    weeklyStats.add(entry)
                }
                continuation.resume(keepNonZeroEntriesOf(weeklyStats))
            }.addOnFailureListener { exception ->
                Log.e("Health", "getWeeklyStepStatistics: error $exception")
                continuation.resume(emptyList())
            }.addOnCanceledListener {
                Log.e("Health", "getWeeklyStepStatistics: cancel")
                continuation.resume(emptyList())
            }
        }

    /**
     * Only request code 113 from launchGoogleSignIn is handled, and other codes are ignored. Any
     * result other than RESULT_OK, a cancel included, counts as denied.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && requestCode == 113 -> onFitPermissionGranted()
            resultCode != Activity.RESULT_OK && requestCode == 113 -> onFitPermissionDenied()
        }
    }

    /**
     * Only the custom path is told to refresh; on the default path this does nothing.
     */
    fun notifyPermissionDenied() {
        if (hasCustomPermissionHandler()) {
            listener?.onPermissionRefresh()
        }
    }

    /**
     * Re-runs the activity recognition check, which does nothing below Q. Then, on the custom
     * path, it also asks the listener to refresh, so both can fire in one call.
     */
    fun refreshPermissionState() {
        requestActivityRecognitionIfNeeded()
        if (hasCustomPermissionHandler()) {
            listener?.onPermissionRefresh()
        }
    }

    fun startPermissionFlow() {
        val hasCustomHandler = hasCustomPermissionHandler()
        when {
            hasCustomHandler -> {
                Log.d("Health", "Custom Permission Flow")
                // The non-null assertion holds because hasCustomHandler just checked this val.
                applyCustomPermissionFlow(permissionState!!)
            }

            else -> {
                Log.d("Health", " Android Default Permission Flow")
                requestPermissionFlow()
            }
        }
    }

    fun setListener(listener: HealthPermissionListener?) {
        this.listener = listener
    }

    fun getCompletedTasksFlow(): SharedFlow<List<HealthTrackedTask>> = completedTasksFlow

    /**
     * Both checks must pass; the refresh and sync entry points use this as their guard.
     */
    fun hasAllPermissions(context: Context?): Boolean {
        return hasActivityRecognitionPermission(context) &&
                hasGoogleFitPermissions(context)
    }

    /**
     * Every method has an empty or forwarding default, so implementers override only what they
     * need. This class calls the first group, whose defaults forward to the second group.
     */
    interface HealthPermissionListener {
        fun onPermissionGranted() = onPermissionsGranted()
        fun onPermissionSkipped() {}
        /**
         * Calls onGoogleSignInPermissionDenied, then onPermissionsDenied.
         */
        fun onPermissionDenied() = onGoogleSignInPermissionDenied().also { onPermissionsDenied() }
        fun onPermissionRejected() {}
        fun onPermissionRefresh() {}
        fun onSettingsRequired() = onActivityRecognitionPermissionDenied()
        fun onRationaleRequired() = onShowPermissionDialog()

        // The main screen's names: both permissions held; the Fit sign-in refused; the activity
        // recognition permission refused for good (only the settings can grant it); the
        // explanation dialog to show before asking.
        fun onPermissionsGranted() {}
        fun onPermissionsDenied() {}
        fun onGoogleSignInPermissionDenied() {}
        fun onActivityRecognitionPermissionDenied() {}
        fun onShowPermissionDialog() {}
        fun onHealthConnectReady() {}
        fun onHealthConnectUnavailable() {}
    }

    fun setPermissionListener(listener: HealthPermissionListener?) = setListener(listener)

    /** True while the activity recognition or Google Fit permission is missing. */
    fun shouldRequestPermissions(context: Context?): Boolean = !hasAllPermissions(context)

    /** Starts the flow: in the custom flow the explanation dialog comes first. */
    fun requestPermissions() = startPermissionFlow()

    /** The user agreed in the explanation dialog: ask for the permissions. */
    fun connect() = requestPermissionFlow()

    /** The user declined in the explanation dialog. */
    fun skip() {
        // Later runs of the default path then report onSettingsRequired instead of requesting
        // again, unless the system asks for a rationale. Unlike a denial, no onPermissionRejected
        // follows.
        saveStoredPermissionFlag(true)
        listener?.onPermissionSkipped()
    }

    /** The health-tracked tasks completed from this week's health data. */
    val trackedItems: SharedFlow<List<HealthTrackedTask>> get() = completedTasksFlow

    companion object {

        /**
         * Fixed task list. In refreshCompletedTasks, PrimaryTaskType thresholds are compared with
         * sleep hours and SecondaryTaskType thresholds with steps.
         */
        private val TRACKED_TASKS = listOf(
            HealthTrackedTask(
                taskId = "6da3cf11-71ae-405a-ae74-9b42f2e638ab",
                taskTitle = "Go to bed before midnight",
                challengeId = "a5e016dc-d662-44cc-85cc-6e09e49f97ac",
                challengeName = "Avoid Overeating Challenge",
                isMonitored = true,
                taskType = TaskType.PrimaryTaskType(8),
            ),
            HealthTrackedTask(
                taskId = "6236650f-6fe2-48e5-ac04-cdd18f9ae2a4",
                taskTitle = "Move your body",
                challengeId = "a5e016dc-d662-44cc-85cc-6e09e49f97ac",
                challengeName = "Avoid Overeating Challenge",
                isMonitored = true,
                taskType = TaskType.SecondaryTaskType(500),
            ),
            HealthTrackedTask(
                taskId = "05ff1ac1-2be6-47fd-9765-b84adde21fa3",
                taskTitle = "Get Moving",
                challengeId = "bdca20d5-9e13-4201-9b68-793fff737ab4",
                challengeName = "Intermittent Fasting",
                isMonitored = true,
                taskType = TaskType.SecondaryTaskType(500),
            ),
            HealthTrackedTask(
                taskId = "d05f1b8f-5bce-499f-ad06-353b5729d54b",
                taskTitle = "Practice active mindful walking",
                challengeId = "38f09314-0608-4144-a595-bb509201400f",
                challengeName = "Avoid Emotional Eating",
                isMonitored = true,
                taskType = TaskType.SecondaryTaskType(500),
            ),
            HealthTrackedTask(
                taskId = "1377606b-9843-4188-b10a-05a3e248d3c4",
                taskTitle = "Sleep for 8 hours",
                challengeId = "a0574b46-abd6-44f6-a367-2f648e754a23",
                challengeName = "Sleep Well",
                isMonitored = true,
                taskType = TaskType.PrimaryTaskType(8),
            ),
            HealthTrackedTask(
                taskId = "15d38546-3a42-4c93-9648-112229c8df72",
                taskTitle = "Keep a consistent sleep routine",
                challengeId = "a0574b46-abd6-44f6-a367-2f648e754a23",
                challengeName = "Sleep Well",
                isMonitored = true,
                taskType = TaskType.PrimaryTaskType(8),
            ),
            HealthTrackedTask(
                taskId = "1d6d16f4-7e89-4ee4-9695-b576579fcd6b",
                taskTitle = "HIIT the road Jack!",
                challengeId = "530c4b12-a4f4-46db-8bef-a8bdf93942a1",
                challengeName = "Get Fit with HIIT Challenge",
                isMonitored = false,
                taskType = TaskType.SecondaryTaskType(500),
            ),
            HealthTrackedTask(
                taskId = "08038aa7-638c-49c5-91a6-0cf5652affb7",
                taskTitle = "Practice active mindful walking",
                challengeId = "0826b4be-c945-46b9-bac1-827f7342d70a",
                challengeName = "Mindful Walking Challenge",
                isMonitored = false,
                taskType = TaskType.SecondaryTaskType(500),
            ),
            HealthTrackedTask(
                taskId = "84b8990c-4914-4d5d-b075-a26f6981e722",
                taskTitle = "Take a 20-min power nap",
                challengeId = "2d026ec5-9bff-4ff4-9312-7fe65a8ccf2f",
                challengeName = "Power Napping",
                isMonitored = false,
                taskType = TaskType.PrimaryTaskType(8),
            ),
        )

        /**
         * Returns the same list as getTrackedTasks.
         */
        fun pendingItems(): List<HealthTrackedTask> = getTrackedTasks()

        fun getTrackedTasks(): List<HealthTrackedTask> {
            return TRACKED_TASKS
        }
    }
}

/*
 * Keeps a weak reference to a context, an analytics user id, and Firebase and Segment analytics
 * clients for other code to share. Each value is filled only through its setter. Only the two
 * analytics clients have getters, and nothing here creates them, so each getter returns null until
 * its setter has run.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.kotlin.core.Analytics;

import java.lang.ref.WeakReference;

public final class AnalyticsHolder {

    /**
     * Held weakly, so this holder on its own does not keep the referenced object from being
     * collected.
     */
    private WeakReference contextRef;
    private String analyticsUserId;
    private FirebaseAnalytics firebaseAnalytics;
    private Analytics segmentAnalytics;

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    public final Analytics getSegmentAnalytics() {
        return this.segmentAnalytics;
    }

    public final void setContextRef(WeakReference weakReference) {
        this.contextRef = weakReference;
    }

    public final void setAnalyticsUserId(String userId) {
        this.analyticsUserId = userId;
    }

    public final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void setSegmentAnalytics(Analytics analytics) {
        this.segmentAnalytics = analytics;
    }

}

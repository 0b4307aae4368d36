package app.common

/** The feature flag, for callers that read it as a function. */
@JvmName("featureOnNow")
fun isFeatureOn(): Boolean = isFeatureOn

package app.fetch

import l2.v_2

/** Adds a context carrying the given fetch policy to these options. */
fun <T> v_2<T>.fetchWithPolicy(httpFetchPolicy: FetchPolicy): T = a(FetchPolicyContext(httpFetchPolicy))

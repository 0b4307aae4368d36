/*
 * Wraps a fetch policy in an s_2.c_2 element identified by the companion KEY.
 */
package app.fetch

import l2.s_2

internal class FetchPolicyContext(private val httpFetchPolicy: FetchPolicy) : s_2.c_2 {
    override val key: s_2.d_2<*>
        get() = KEY

    companion object KEY : s_2.d_2<FetchPolicyContext>
}

/*
 * Sends requests over networkTransport without calling the chain, then moves the returned flow
 * onto the given dispatcher.
 */
package app.network.chain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import l2.e0_2
import l2.f_2
import l2.w_2
import v2.a_2

internal class TransportInterceptor(private val networkTransport: a_2,
    private val subscriptionNetworkTransport: a_2,
    private val dispatcher: CoroutineDispatcher) : Interceptor {
  override fun intercept(request: f_2, chain: InterceptorChain): Flow<*> {
    // Only requests whose f() is e0_2 or w_2 are sent; any other kind throws
    // IllegalStateException.
    return when (request.f()) {
      is e0_2 -> networkTransport.b(request)
      is w_2 -> networkTransport.b(request)
      else -> throw IllegalStateException("")
    }.flowOn(dispatcher)
  }

}

/*
 * Walks interceptors in list order, each receiving a chain positioned one step further.
 */
package app.network.chain

import kotlinx.coroutines.flow.Flow
import l2.f_2

internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int
) : InterceptorChain {
  override fun proceed(request: f_2): Flow<*> {
    // Calling proceed past the last interceptor throws IllegalStateException.
    check(index < interceptors.size)
    return interceptors[index].intercept(request, RealInterceptorChain(interceptors, index + 1))
  }

}

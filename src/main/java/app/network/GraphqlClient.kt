package app.network

import `in`.b0_2
import `in`.v_2
import `in`.x_2
import app.model.DateTypes
import java.util.Date

class GraphqlClient(
    private val tokenProvider: TokenProvider,
    private val appInfoProvider: AppInfoProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    enum class FetchPolicy {
        NETWORK_ONLY,
        CACHE_ONLY,
        CACHE_FIRST,
        NETWORK_FIRST;

        /**
         * One-to-one mapping; adding a policy requires a new branch here.
         */
        fun toResponseFetcher(): r2.b_2 {
            return when (this) {
                NETWORK_ONLY -> r2.b_2.NetworkOnly
                CACHE_ONLY -> r2.b_2.CacheOnly
                CACHE_FIRST -> r2.b_2.CacheFirst
                NETWORK_FIRST -> r2.b_2.NetworkFirst
            }
        }
    }

    private val dateAdapter = DateAdapter()

    private fun formatDeviceInfo(): String {
        val deviceInfo = deviceInfoProvider.deviceInformation
        // Joins four fields with single spaces; an empty field leaves a double space in the
        // header.
        return "${deviceInfo.brand} ${deviceInfo.model} ${deviceInfo.operatingSystem} ${deviceInfo.operatingSystemVersion}"
    }

    private fun fetchDeviceId(): String {
        return deviceInfoProvider.deviceInformation.id
    }

    /**
     * Built once on first access; SYNCHRONIZED keeps concurrent callers from creating two clients
     * and two HTTP stacks.
     */
    private val lazyApolloClient: k2.b_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val client = createHttpClient()
        r2.a_2.a(
            v2.b_2.a(k2.b_2.a_2(), client).m("https://api.example/graphql"),
            r2.b_2.NetworkFirst
        )
            .b(DateTypes.dateType, dateAdapter)
            .d()
    }

    private fun createHttpClient(): x_2 {
        return x_2.a_2()
            .a(object : v_2 {
                override fun a(chain: v_2.a_2): b0_2 {
                    val request = chain.b()
                    // Headers are read on every request, so a changed token or language applies to
                    // the next call without rebuilding the client.
                    val newRequest = request.h()
                        .a("Authorization", "Bearer ${tokenProvider.token}")
                        .a("Language", appInfoProvider.language)
                        .a("Build", appInfoProvider.buildNumber)
                        .a("Did", fetchDeviceId())
                        .a("Device", formatDeviceInfo())
                        .b()
                    return chain.a(newRequest)
                }
            })
            .b()
    }

    fun getApolloClient(): k2.b_2 {
        return lazyApolloClient
    }

    // Reads and writes the Date scalar as epoch milliseconds.
    class DateAdapter : l2.b_2<Date> {
        override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): Date {
            // A null value becomes Date(0L), the epoch start, instead of failing.
            return Date(reader.e()?.toLong() ?: 0L)
        }

        override fun b(
            writer: p2.g_2,
            customScalarAdapters: l2.k_2,
            value: Date
        ) {
            writer.H(value.time)
        }
    }
}

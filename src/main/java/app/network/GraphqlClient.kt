/*
 * Builds one shared Apollo GraphQL client. Its OkHttp layer adds a bearer token, language, build,
 * device id and device description to every request, read from the three providers. The client is
 * built on the first read of apolloClient, and header values are read again for each request. Date
 * scalars go through DateAdapter, and FetchPolicy maps onto Apollo's policies of the same names.
 */
package app.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Date

class GraphqlClient(
    private val tokenProvider: TokenProvider,
    private val appInfoProvider: AppInfoProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * Each constant converts one-to-one, through toResponseFetcher, to the Apollo FetchPolicy with
     * the matching name.
     */
    enum class FetchPolicy {
        NETWORK_ONLY,
        CACHE_ONLY,
        CACHE_FIRST,
        NETWORK_FIRST;

        fun toResponseFetcher(): com.apollographql.apollo3.cache.normalized.FetchPolicy {
            return when (this) {
                NETWORK_ONLY -> com.apollographql.apollo3.cache.normalized.FetchPolicy.NetworkOnly
                CACHE_ONLY -> com.apollographql.apollo3.cache.normalized.FetchPolicy.CacheOnly
                CACHE_FIRST -> com.apollographql.apollo3.cache.normalized.FetchPolicy.CacheFirst
                NETWORK_FIRST -> com.apollographql.apollo3.cache.normalized.FetchPolicy.NetworkFirst
            }
        }
    }

    private val dateAdapter = DateAdapter()

    /**
     * Joins four fields with single spaces; for example brand B, model M, system A and version 14
     * give "B M A 14".
     */
    private fun formatDeviceInfo(): String {
        val deviceInfo = deviceInfoProvider.deviceInformation
        return "${deviceInfo.brand} ${deviceInfo.model} ${deviceInfo.operatingSystem} ${deviceInfo.operatingSystemVersion}"
    }

    private fun fetchDeviceId(): String {
        return deviceInfoProvider.deviceInformation.id
    }

    // The server is a run-time setting (system property wannawell.serverUrl), so runs and tests
    // can point the client at another server; the placeholder stays the default.
    private val serverUrl: String
        get() = System.getProperty("wannawell.serverUrl") ?: "https://api.example/graphql"

    /**
     * SYNCHRONIZED means concurrent first reads build only one client. serverUrl is read only
     * here, so changing the property afterwards does not affect this instance.
     */
    private val lazyApolloClient: ApolloClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val client = createHttpClient()
        // NetworkFirst applies to every call that does not set its own policy.
        ApolloClient.Builder().okHttpClient(client).serverUrl(serverUrl)
            .fetchPolicy(com.apollographql.apollo3.cache.normalized.FetchPolicy.NetworkFirst)
            .addCustomScalarAdapter(app.model.Date.type, dateAdapter)
            .build()
    }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // Reads the provider values at request time, so a changed token or language is
                // used without rebuilding the client.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val newRequest = request.newBuilder()
                        .addHeader("Authorization", "Bearer ${tokenProvider.token}")
                        .addHeader("Language", appInfoProvider.languageCode)
                        .addHeader("Build", appInfoProvider.buildVersion)
                        .addHeader("Did", fetchDeviceId())
                        .addHeader("Device", formatDeviceInfo())
                        .build()
                    return chain.proceed(newRequest)
                }
            })
            .build()
    }

    val apolloClient: ApolloClient get() {
        return lazyApolloClient
    }

    // Reads and writes the Date scalar as epoch milliseconds.
    class DateAdapter : Adapter<Date> {
        /**
         * A null string gives Date(0). "1000" gives one second after the epoch. A non-numeric
         * string makes toLong throw NumberFormatException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
            return Date(reader.nextString()?.toLong() ?: 0L)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Date
        ) {
            // Writes the count as a JSON number, while fromJson reads it as a string.
            writer.value(value.time)
        }
    }
}

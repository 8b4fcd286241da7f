package es.melrevex.group.datalayer.api

import es.melrevex.group.datalayer.BuildConfig
import es.melrevex.group.datalayer.service.BeSoccerService
import es.melrevex.group.datalayer.service.RockFMService
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients of the content API and the football API. Both base URLs are build settings
 * (the datalayer's BuildConfig); a request to any other host, such as an absolute URL named in the
 * code or in the data, is sent to the client's base with its path and query.
 */
object ApiService {

    /** Base URL of the content API; tests point it at their own server. */
    var baseUrl: String = BuildConfig.CONTENT_BASE_URL

    /** Base URL of the football API. */
    var beSoccerBaseUrl: String = BuildConfig.BESOCCER_BASE_URL

    /** Retrofit of the content API: OkHttp with this HTTP cache and a Gson converter. */
    fun getInstance(cache: Cache): Retrofit = retrofit(baseUrl, OkHttpClient.Builder().cache(cache))

    /**
     * Every client built here gets the interceptor, so every request goes to the host of its base.
     */
    internal fun retrofit(base: String, client: OkHttpClient.Builder): Retrofit =
        Retrofit.Builder()
            .baseUrl(base)
            .client(client.addInterceptor(toBase(HttpUrl.get(base))).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun toBase(base: HttpUrl) = Interceptor { chain ->
        val request = chain.request()
        val url = request.url()
        // The port is compared too, so a request to the same host on another port is also moved.
        if (url.host() == base.host() && url.port() == base.port()) {
            chain.proceed(request)
        } else {
            // Only the scheme, host and port change: the request's own path and query are kept,
            // and the base's path is not added.
            val moved = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
            chain.proceed(request.newBuilder().url(moved).build())
        }
    }
}

/**
 * Uses the Retrofit it is given, with that Retrofit's base URL and cache.
 */
internal fun createRockFMService(retrofit: Retrofit): RockFMService = retrofit.create(RockFMService::class.java)

/** The football API has its own client, without the content API's cache. */
internal fun createBeSoccerService(): BeSoccerService =
    ApiService.retrofit(ApiService.beSoccerBaseUrl, OkHttpClient.Builder()).create(BeSoccerService::class.java)

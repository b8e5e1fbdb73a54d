/*
 * Builds the networking singletons for Koin: Gson, an OkHttpClient, a Retrofit instance built from
 * both, and the Api service created from that Retrofit instance. Each request passes through the
 * client's interceptors in the order they were added. A host rewrite for the partner booking API
 * runs first, then a header interceptor adds device, app, language and token headers. On each call
 * the header interceptor refreshes the stored device-integrity JSON with a new random number and
 * location fields, then sends it. All calls share 180-second connect, write and read timeouts.
 */
package com.welriza.viya.core.application.koin.definitions

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.readystatesoftware.chuck.ChuckInterceptor
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.refreshtoken.Api
import com.welriza.viya.net.model.DeviceIntegrityInfo
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DeviceInfo
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Each single is built lazily once, and get() resolves the constructor arguments by type from
 * these same definitions.
 */
val networkModule = module {
    single<HttpLoggingInterceptor> { createLoggingInterceptor() }
    single<Gson> { createGson() }
    single<OkHttpClient> { createOkHttpClient(get()) }
    single<Retrofit> { createRetrofit(get(), get()) }

    // Api services
    single<Api> { createApi(get())}
}

fun createOkHttpClient(
    loggingInterceptor: HttpLoggingInterceptor
): OkHttpClient {
    val builder = OkHttpClient.Builder()
    if ("prod".equals("uat", ignoreCase = true) || "prod".equals(
            "sit", ignoreCase = true
        )
    ) {
        val chuckInterceptor = ChuckInterceptor(ViyaApp.instance)
        chuckInterceptor.showNotification(true)
        builder.addInterceptor(chuckInterceptor)
    }
    // The table-booking partner's absolute URLs (api.reserveout.com) go to viya.reserveOutUrl when that is set.
    builder.addInterceptor(Interceptor { chain ->
        val partner = System.getProperty("viya.reserveOutUrl")?.toHttpUrlOrNull()
        // The property is read on every request, and an unset or unparsable value gives null,
        // which lets the request through unchanged.
        val url = chain.request().url
        if (partner == null || url.host != "api.reserveout.com") chain.proceed(chain.request())
        else chain.proceed(chain.request().newBuilder()
            .url(url.newBuilder().scheme(partner.scheme).host(partner.host).port(partner.port).build()).build())
    })
    // This interceptor is added after the rewrite, so it sees the redirected URL; it only sets
    // headers and leaves the body alone.
    builder.addInterceptor(object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Holds the JSON built during this call, so the header uses it instead of reading the
            // shared stored value again.
            var freshJson: String? = null
            try {
                val gson = Gson()
                // The refresh runs only when a device value is already stored; the stored string
                // passes through AppUtils.encrypt before Gson parses it.
                if (PreferenceStore.getSession().deviceValue != null) {
                    val deviceIntegrityInfo = gson.fromJson(
                        AppUtils.encrypt(
                            PreferenceStore.getSession()
                                .deviceValue
                        ),
                        DeviceIntegrityInfo::class.java
                    )
                    // Each request gets a newly generated transaction id inside its device
                    // details.
                    deviceIntegrityInfo.setRandomNumber(AppUtils.generateTransactionId())
                    // Country code and city are overwritten only when the new value is non-empty,
                    // so a blank lookup keeps the stored value.
                    if (TextHelper.isNonEmpty(PreferenceStore.getSession().countryNameCode)) deviceIntegrityInfo.setCountryCode(
                        PreferenceStore.getSession().countryNameCode
                    )
                    if (TextHelper.isNonEmpty(LocationUtils.getCity())) deviceIntegrityInfo.setCity(
                        LocationUtils
                            .getCity()
                    )
                    // Unlike city, a blank country name does not keep the stored value.
                    if (TextHelper.isNonEmpty(LocationUtils.getCountryName())) {
                        deviceIntegrityInfo.setCountry(LocationUtils.getCountryName())
                    } else {
                        deviceIntegrityInfo.setCountry("AE") // Default to AE when no country is available
                    }
                    val updatedJson = gson.toJson(deviceIntegrityInfo)
                    // DEVICE_DETAILS below carries this request's own copy; another call's save may
                    // already have replaced the stored one.
                    AppUtils.saveDeviceValue(updatedJson)
                    freshJson = AppUtils.decrypt(updatedJson)
                }
            } catch (e: Exception) {
                // Any failure in the refresh is logged and swallowed, so the request still goes
                // ahead with freshJson left null.
                e.printStackTrace()
                AppLogger.error("okh", "Error occured in interceptor")
            }
            val deviceToken = PreferenceStore.getSession().deviceToken
            var deviceJson = ""
            // Uses this call's refreshed JSON when there is one, and otherwise the stored value as
            // is, for example after a parse failure.
            if (TextHelper.isNonEmpty(PreferenceStore.getSession().deviceValue)) {
                deviceJson =
                    freshJson ?: PreferenceStore.getSession().deviceValue
            } else {
                // When nothing is stored, a new DeviceIntegrityInfo holding only a random number
                // is serialised and passed through AppUtils.decrypt, and it is not saved.
                val deviceIntegrityInfoE =
                    DeviceIntegrityInfo()
                deviceIntegrityInfoE.setRandomNumber(AppUtils.generateTransactionId())
                deviceJson =
                    AppUtils.decrypt(
                        AppUtils.toJsonPayload(
                            deviceIntegrityInfoE,
                            Gson()
                        )
                    )
            }
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            // header() replaces any value already set under the same name, so these headers
            // override matching ones already on the request.
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.header("DEVICE_ID", DeviceInfo.androidId)
            requestBuilder.header(
                "DEVICE_TYPE",
                "Android"
            )
            requestBuilder.header(
                "LANGUAGE",
                "EN"
            )
            requestBuilder.header("APP_VERSION", AppUtils.getAppVersion())
            requestBuilder.header("DEVICE_DETAILS", deviceJson)
            requestBuilder.header(
                "DEVICE_TOKEN",
                deviceToken
            )
            return chain.proceed(requestBuilder.build())
        }
    })
    // Each of the three timeouts is 180 seconds, so a stalled call can wait up to three minutes in
    // each phase before failing.
    builder.connectTimeout(180, TimeUnit.SECONDS)
    builder.writeTimeout(180, TimeUnit.SECONDS)
    builder.readTimeout(180, TimeUnit.SECONDS)
    return builder.build()
}

/**
 * Retrofit generates the Api implementation, whose calls use the client, adapter and converter
 * configured in createRetrofit.
 */
fun createApi(retrofit: Retrofit): Api {
    return retrofit.create(Api::class.java)
}

fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    // BODY logs headers and full request and response bodies.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    return loggingInterceptor
}

fun createRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
    // The base URL comes from the viya.baseUrl system property, falling back to the default, and
    // Retrofit rejects a base URL that does not end with a slash. The RxJava2 adapter lets Api
    // methods return Rx types.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("viya.baseUrl", "https://api.service.example/"))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create(gson)

        ).build()
}

fun createGson(): Gson {
    val gsonBuilder = GsonBuilder()
    // IDENTITY keeps JSON keys equal to field names, and lenient mode accepts some malformed JSON;
    // the interceptor's own Gson() does not use these settings.
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
    gsonBuilder.setLenient()
    return gsonBuilder.create()
}

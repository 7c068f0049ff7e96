/*
 * Builds the app's HTTP stack for Dagger. One shared OkHttpClient stamps each request with a
 * user-agent and a bearer token; on a 401 it refreshes the token through a separate bare client
 * and then retries. Two Retrofit instances sit on top. One uses the cloud base URL and feeds the
 * backup, access log, nations and registration APIs. The other uses the force-update URL and its
 * own client, which adds no headers and does no refresh. Both try scalar conversion first, then a
 * Gson factory that can hand back a raw string when a body is not valid JSON.
 */
package com.talraren.p406.di

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talraren.p406.BuildConfig
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.AccessLogApi
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.api.ForceUpdateApi
import com.talraren.p406.cloud.api.NationsApi
import com.talraren.p406.cloud.api.RegistrationApi
import com.talraren.p406.cloud.model.auth.AuthError
import com.talraren.p406.cloud.model.auth.AuthRefreshToken
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.TalrarenUnauthorizedException
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkModule {

    /**
     * Singleton, so both Retrofit converters and the token refresh parse with the same JSON
     * wrapper instance.
     */
    @Provides
    @Singleton
    fun provideJSON(): JSON {
        return JSON()
    }

    /**
     * Not scoped, so each injection builds a new proxy over a new base-URL Retrofit, though all of
     * them share the singleton client.
     */
    @Provides
    fun provideBackupApi(@Named("base_url") retrofit: Retrofit): BackupManagementApi {
        return retrofit.create(BackupManagementApi::class.java)
    }

    @Provides
    fun provideAccessLogApi(@Named("base_url") retrofit: Retrofit): AccessLogApi {
        return retrofit.create(AccessLogApi::class.java)
    }

    @Provides
    fun provideNationApi(@Named("base_url") retrofit: Retrofit): NationsApi {
        return retrofit.create(NationsApi::class.java)
    }

    @Provides
    fun provideRegistrationApi(@Named("base_url") retrofit: Retrofit): RegistrationApi {
        return retrofit.create(RegistrationApi::class.java)
    }

    /**
     * Uses the force-update Retrofit, so these calls carry neither the user-agent nor the bearer
     * header, and a 401 triggers no refresh.
     */
    @Provides
    fun provideForceUpdateApi(@Named("force_update") retrofit: Retrofit): ForceUpdateApi {
        return retrofit.create(ForceUpdateApi::class.java)
    }

    /**
     * Order matters here: Retrofit asks converter factories in the order they were added, so the
     * scalars converter claims scalar types before the Gson factory sees them.
     */
    @Provides
    @Named("base_url")
    fun provideRetrofit(okHttpClient: OkHttpClient, json: JSON): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.CLOUD_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(json.getGson()))
            .build()
    }

    @Provides
    @Named("force_update")
    fun provideRetrofitForCheckUpdates(@Named("force_update_client") okHttpClient: OkHttpClient, json: JSON): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.FORCE_UPDATE_URL)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(json.getGson()))
            .build()
    }

    /**
     * Unscoped, so each injection gets a fresh builder; the authenticated client takes one and
     * adds its interceptor and authenticator to it.
     */
    @Provides
    fun provideHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)

    /**
     * Built from its own builder, so this client gets neither the auth interceptor nor the
     * authenticator.
     */
    @Provides
    @Named("force_update_client")
    @Singleton
    fun provideForceUpdateHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        context: Context,
        prefs: PreferencesRepository,
        builder: OkHttpClient.Builder,
        json: JSON
    ): OkHttpClient {
        // Runs for every call on this client and reads the app name, DUID and access token from
        // preferences each time, so later requests pick up a token saved by the refresh below.
        return builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originRequest = chain.request()
                val requestBuilder = originRequest.newBuilder()
                // Gives "<app name>/<version name> (<version code>) - <DUID>"; for example, app
                // Foo, version 2.1, code 21 and DUID abc give "Foo/2.1 (21) - abc".
                val header = String.format("%s%s (%s)%s",
                    "${prefs.getAppName()}/",
                    BuildConfig.VERSION_NAME,
                    BuildConfig.VERSION_CODE,
                    " - ${prefs.getDUID()}")

                val request = requestBuilder
                    .header("user-agent", header)
                    .addHeader(
                        Constants.HEADER_AUTH,
                        Constants.HEADER_AUTH_BEARER + prefs.accessToken
                    )
                    .build()
                // An unknown host sends the no-internet broadcast and then rethrows the same
                // exception; every other exception is rethrown unchanged, so the caller still sees
                // the failure.
                try {
                    return chain.proceed(request)
                } catch (e: Exception) {
                    return when (e) {
                        is UnknownHostException -> {
                            context.applicationContext.sendBroadcast(Intent("TALRAREN_NO_INTERNET_FILTER"))
                            throw e
                        }
                        else -> {
                            throw e
                        }
                    }
                }
            }
        }).authenticator { route, response ->
            val client = OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build()
            // OkHttp calls this authenticator on a 401. The refresh runs on a bare client with no
            // interceptor or authenticator, so the token request carries no stale bearer header
            // and a failing refresh cannot re-enter this code.
            val body = FormBody.Builder()
                .add("grant_type", Constants.GRANT_TYPE_REFRESH_TOKEN)
                .add("refresh_token", prefs.refreshToken)
                .add("client_id", Constants.CLIENT_ID)
                .build()
            val request = Request.Builder()
                .url(Constants.TOKEN_URL)
                .post(body)
                .build()
            // A transport error or a non-success status leaves this false.
            var refreshed = false
            try {
                val refreshTokenResponse = client.newCall(request).execute()
                refreshed = refreshTokenResponse.isSuccessful
                // An error body marking the session as cancelled fails the call. Any other error,
                // or an unparsable one, ends the retry below.
                if (!refreshTokenResponse.isSuccessful) {
                    try {
                        val model =
                            json.getGson().fromJson(refreshTokenResponse.body!!.string(), AuthError::class.java)
                        if (model.isSessionCancelled) {
                            throw TalrarenUnauthorizedException("AUTH REFRESH TOKEN FAILURE")
                        }
                    } catch (e: TalrarenUnauthorizedException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    // A parse failure is only printed and leaves the stored access token as it
                    // was.
                    val data = json.getGson().fromJson(refreshTokenResponse.body!!.string(), AuthRefreshToken::class.java)
                    prefs.accessToken = data.accessToken
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: TalrarenUnauthorizedException) {
                // The cancelled-session exception is the only error let out of this try; every
                // other error is printed and swallowed.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning null tells OkHttp to stop and deliver the 401 response to the caller.
            if (!refreshed) return@authenticator null
            // Rebuilds the failed request with its Authorization header replaced by the token just
            // saved, and OkHttp sends it again.
            val authBuilder = response.request.newBuilder()
            authBuilder
                .header(Constants.HEADER_AUTH, Constants.HEADER_AUTH_BEARER + prefs.accessToken)
                .build()
        }.build()
    }

    /**
     * Hands everything to a stock Gson converter factory, except response bodies declared exactly
     * as the String class, which get the string-tolerant converter below.
     */
    class GsonCustomConverterFactory private constructor(private val gson: Gson) :
        Converter.Factory() {

        private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)

        companion object {
            fun create(gson: Gson): GsonCustomConverterFactory {
                return GsonCustomConverterFactory(gson)
            }
        }

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            return if (type == String::class.java) {
                GsonResponseBodyConverterToString<Any>(gson, type)
            } else gsonConverterFactory.responseBodyConverter(
                type,
                annotations,
                retrofit
            )
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            return gsonConverterFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit
            )
        }
    }

    /**
     * Reads the body once and tries Gson on it; when Gson rejects the text, the unparsed string is
     * returned, cast to T without a check.
     */
    class GsonResponseBodyConverterToString<T>(private val gson: Gson, private val type: Type) :
        Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T {
            val string = value.string()
            var response: T = string as T
            try {
                response = gson.fromJson(string, type)
            } catch (e: JsonParseException) {
                // not JSON: keep the raw string
            }
            return response
        }
    }
}

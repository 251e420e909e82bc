package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.common.interceptor.HostInterceptor
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.remote.WebSubscriptionService
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service passes every endpoint as a full @Url (from remote config), so the base URL only has
 * to be a valid one ending in "/"; it is never called.
 */
private const val BASE_URL = "http://localhost/"

val networkModule = module {

    single { HostInterceptor(get()) }

    single {
        OkHttpClient.Builder()
            .addInterceptor(get<HostInterceptor>())
            .build()
    }

    single {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    single { get<Retrofit>().create(WebSubscriptionService::class.java) }
}

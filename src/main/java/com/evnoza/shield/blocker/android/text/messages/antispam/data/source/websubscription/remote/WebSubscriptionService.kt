/*
 * Declares the single Retrofit GET request that checks a web subscription against an endpoint
 * chosen at call time.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.remote

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.remote.RemoteWebSubscription
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Service to retrieve web subscription by using Retrofit.
 */
interface WebSubscriptionService {
    @GET
    suspend fun getWebSubscription(
        @Url endpoint: String,
        @Query("email") email: String?,
        @Query("install_guid") installGuid: String?,
        @Query("app_guid") appGuid: String?
    ): RemoteWebSubscription
}

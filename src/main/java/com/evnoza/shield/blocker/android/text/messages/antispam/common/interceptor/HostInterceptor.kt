package com.evnoza.shield.blocker.android.text.messages.antispam.common.interceptor

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor for every request. Will update environment for every call to correspond with
 * global environment state. Environment by which we will find the beginning of the domain name
 */
class HostInterceptor(private val settingsRepository: SettingsRepository) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so an environment switch applies to the next call without
        // rebuilding the client.
        val currentEnvironment = settingsRepository.getEnvironment()
        val originalRequest = chain.request()
        val urlHost = originalRequest.url.host
        // Hosts that match no known environment, or already match the current one, go through
        // untouched.
        val requestEnvironment = Environment.get(urlHost)
        if (requestEnvironment == null || requestEnvironment == currentEnvironment) {
            return chain.proceed(originalRequest)
        }
        // String.replace swaps every occurrence of the environment fragment in the host. Scheme,
        // path and query are kept.
        val url = originalRequest.url
            .newBuilder()
            .host(urlHost.replace(requestEnvironment.host, currentEnvironment.host))
            .build()
        val newRequest = originalRequest.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}

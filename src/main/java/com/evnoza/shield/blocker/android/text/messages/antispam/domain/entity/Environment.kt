package com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity

/**
 * Backend environment, stored by name. [host] is the fragment that begins the domain name of
 * the environment's servers.
 */
enum class Environment(val appGuid: String, val host: String) {
    Production("00000000-0000-0000-0000-000000000001", "prod."),
    Development("00000000-0000-0000-0000-000000000002", "dev.");

    companion object {
        /**
         * The environment whose host fragment begins [host], or null for any other host.
         */
        fun get(host: String): Environment? = values().firstOrNull { host.startsWith(it.host) }
    }
}

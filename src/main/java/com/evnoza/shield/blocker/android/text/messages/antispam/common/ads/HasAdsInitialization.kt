package com.evnoza.shield.blocker.android.text.messages.antispam.common.ads

/**
 * Interface to describe this class could be used for the ads initialization process after installGUid is ready
 */
interface HasAdsInitialization {

    /**
     * Implementations get the install GUID here and start ad setup from it.
     */
    fun onInstallGuidReady(installGuid: String)
}

/*
 * Gson model for the web-subscription response, with an outer success flag and an optional nested
 * subscription object.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.remote

import com.google.gson.annotations.SerializedName

data class RemoteWebSubscription(
    @SerializedName("success") val success: Boolean,
    @SerializedName("subscription") val data: Data?,
) {

    /**
     * Every field is nullable because any of them may be absent from the JSON; the mapper
     * substitutes defaults.
     */
    data class Data(
        @SerializedName("is_active") val active: Boolean?,
        @SerializedName("status") val status: String?,
        @SerializedName("trial") val trial: Boolean?,
        @SerializedName("date_create") val dateCreate: String?,
        @SerializedName("date_next_charge") val dateNextCharge: String?,
        @SerializedName("date_end") val dateEnd: String?,
    )

}

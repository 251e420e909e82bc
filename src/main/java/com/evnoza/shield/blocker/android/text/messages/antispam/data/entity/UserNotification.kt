/*
 * Notification record that implements Parcelable by hand. writeToParcel writes the fields in
 * declaration order, storing the type as its enum name and the date as a Serializable.
 * createFromParcel reads them back in the same order.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class UserNotification(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val type: NotificationType,
    val createdAt: Date,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?,
) : Parcelable {
    fun isWeb() = type == NotificationType.Web
    fun isApp() = type == NotificationType.Application

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly; adding or reordering
     * a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkg)
        parcel.writeString(key)
        parcel.writeString(groupKey)
        // On read, valueOf throws IllegalArgumentException for a name that no constant has.
        parcel.writeString(type.name)
        parcel.writeSerializable(createdAt)
        parcel.writeString(title)
        parcel.writeString(titleBig)
        parcel.writeString(text)
        parcel.writeString(textBig)
        parcel.writeString(subText)
    }

    companion object CREATOR: Parcelable.Creator<UserNotification> {
        /**
         * Non-null fields are asserted with !!, so a parcel holding null for any of them throws
         * NullPointerException; only titleBig, textBig and subText may be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserNotification(
                pkg = parcel.readString()!!,
                key = parcel.readString()!!,
                groupKey = parcel.readString()!!,
                type = NotificationType.valueOf(parcel.readString()!!),
                createdAt = parcel.readSerializable() as Date,
                title = parcel.readString()!!,
                titleBig = parcel.readString(),
                text = parcel.readString()!!,
                textBig = parcel.readString(),
                subText = parcel.readString(),
            )

        override fun newArray(size: Int): Array<UserNotification?> =
            arrayOfNulls(size)
    }
}

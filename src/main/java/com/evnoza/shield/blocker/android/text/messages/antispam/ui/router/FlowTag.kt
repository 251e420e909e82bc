/*
 * Makes a flow key parcelable by writing its single tag string and reading it back through
 * CREATOR.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.router

import android.os.Parcel
import android.os.Parcelable

data class FlowTag(val tag: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<FlowTag> {
        /**
         * Throws if the parcel holds a null string where the tag should be.
         */
        override fun createFromParcel(parcel: Parcel) = FlowTag(parcel.readString()!!)

        override fun newArray(size: Int): Array<FlowTag?> = arrayOfNulls(size)

    }
}

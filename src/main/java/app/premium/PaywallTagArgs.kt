/*
 * Carries two optional tags that record where a paywall was opened from, and is Parcelable so it
 * can travel as an Intent extra. writeToParcel and CREATOR write and read the two strings in the
 * same order, originTag then openerPageTag, and that order must stay matched.
 */
package app.premium

import android.os.Parcel
import android.os.Parcelable

data class PaywallTagArgs(
    val originTag: String? = null,
    val openerPageTag: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(originTag)
        writeString(openerPageTag)
    }

    override fun describeContents(): Int = 0

    companion object {

        /** The screen that opened the paywall, under the names some callers use. */
        operator fun invoke(fragmentKey: String?, initialTag: String?) =
            PaywallTagArgs(originTag = fragmentKey, openerPageTag = initialTag)

        /**
         * A single name fills only openerPageTag and leaves originTag null.
         */
        operator fun invoke(paywallName: String?) = PaywallTagArgs(openerPageTag = paywallName)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaywallTagArgs> {

            override fun createFromParcel(parcel: Parcel): PaywallTagArgs = with(parcel) {
                PaywallTagArgs(
                    originTag = readString(),
                    openerPageTag = readString(),
                )
            }

            override fun newArray(size: Int): Array<PaywallTagArgs?> = arrayOfNulls(size)
        }
    }
}

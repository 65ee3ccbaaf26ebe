// Stand-in for androidx.activity.result.ActivityResult under its minified name: d is the result code, e the data.
package e

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class a(@JvmField val d: Int, @JvmField val e: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(d)
        dest.writeInt(if (e == null) 0 else 1)
        e?.writeToParcel(dest, flags)
    }

    /**
     * Prints the code as a number, unlike androidx ActivityResult, which names RESULT_OK and
     * RESULT_CANCELED.
     */
    override fun toString(): String = "ActivityResult{resultCode=$d, data=$e}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<a> = object : Parcelable.Creator<a> {
            override fun createFromParcel(source: Parcel): a {
                val code = source.readInt()
                val data = if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
                return a(code, data)
            }

            override fun newArray(size: Int): Array<a?> = arrayOfNulls(size)
        }
    }
}

// Stand-in for an accessibility announcer R8 merged into w8: r is the shared instance, q announces a message (headless: logged).
package w8

import android.util.Log

class d_2 {
    fun q(message: String) {
        Log.i("Announce", message)
    }

    companion object {
        @JvmField
        val r = d_2()
    }
}

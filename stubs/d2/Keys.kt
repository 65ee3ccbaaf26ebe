// Stand-ins for Compose UI's key event wrapper (b_2, a the platform KeyEvent) and key event type helpers (c_2.c: 1 up, 2 down, 0 unknown) under minified names.
package d2

import android.view.KeyEvent

class b_2(@JvmField val a: KeyEvent)

object c_2 {
    @JvmStatic
    fun c(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

// Headless stand-in for Compose's text-field key input handler under its minified name.
package g0

import android.view.KeyEvent

open class h1_2(@JvmField val c: b3.a0_2, @JvmField val k: Function1<Any?, Any?>) {
    @JvmField val a = Layout()
    @JvmField val d: Boolean = true
    @JvmField val f = Selection()
    @JvmField val g: Any? = null
    @JvmField var h: Undo? = null
    @JvmField val i = DeadKeys()
    @JvmField val j = Mapping()

    /** Applies edit commands; neutral. */
    fun a(commands: List<*>) {}

    class Layout {
        fun d(): Any? = null
    }

    class Selection {
        @JvmField
        var a: Any? = null
    }

    class Undo {
        @JvmField
        var e: Boolean = false
    }

    class DeadKeys {
        @JvmField
        var a: Int? = null
    }

    class Mapping {
        /** The key command for [event]; none headless. */
        fun a(event: KeyEvent): Command? = null
    }

    class Command(@JvmField val d: Boolean)
}

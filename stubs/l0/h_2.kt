// Headless stand-in for a text-toolbar owner under its minified name: e is its observer, h the action mode shown (none headless).
package l0

import android.view.ActionMode

open class h_2 {
    @JvmField val e = Observer()
    @JvmField var h: ActionMode? = null

    class Observer {
        @JvmField var h: Entry? = null

        /** Stops observing. */
        fun a() {}
    }

    class Entry {
        fun removeEntry() {}
    }
}

// Stand-in for Compose UI's platform text input service holder under its minified name.
package m2

import java.util.concurrent.atomic.AtomicReference

class q0_2(@JvmField val e: Input) {
    /** The text input service: the platform one ([a]) and the current session ([b]). */
    class Input(@JvmField val a: Platform) {
        @JvmField val b = AtomicReference<Any?>(null)
    }

    /** The platform input service: [b] starts input. */
    open class Platform {
        open fun b() {}
    }
}

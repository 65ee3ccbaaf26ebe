// Stand-in for Compose UI's global snapshot manager under its minified name.
package m2

import java.util.concurrent.atomic.AtomicBoolean

object p1_2 {
    /** Whether an apply notification is scheduled. */
    @JvmField val b = AtomicBoolean(false)
}

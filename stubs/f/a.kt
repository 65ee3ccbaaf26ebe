// Stand-in for androidx.activity.result.contract.ActivityResultContract under its minified name (merged with two icon caches and bringIntoView).
package f

import android.content.Intent

abstract class a<I, O> {
    /** parseResult(resultCode, intent), called with the intent first. */
    abstract fun M(intent: Intent?, resultCode: Int): O

    companion object {
        /** A cached icon, built on first use by its caller. */
        @JvmField
        var b_3: Any? = null

        /** Compose's bringIntoView for a node: headless, there is nothing to scroll. */
        @JvmStatic
        suspend fun t(node: Any?, bounds: Any?) {
        }
    }
}

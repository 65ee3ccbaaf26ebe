/*
 * Maps zip progress onto the 60 to 95 range and posts it to the main dispatcher through v_2.u as a
 * q0_2 task. removeEntry treats the same operation as a Function2 and removes it from the shared
 * list o_2.h while holding the o_2.c lock.
 */
package app.ui

import c0.q0_2
import k1.o_2
import org.prirorel.app.ProgressTarget
import org.prirorel.app.jni.PriroRelZipCallback
import kotlinx.coroutines.Dispatchers
import x6.v_2

class ZipProgressListener(val operation: Any?) : PriroRelZipCallback {
    override fun onProgress(processed: Int, total: Int, filename: String) {
        val target = operation as ProgressTarget
        if (total > 0) {
            // For example, 7 of 20 files gives 12, so 72 is posted; a total of 0 posts nothing.
            val percentage = (processed.toDouble() / total * 35).toInt()
            val progress = 60 + percentage
            v_2.u(Dispatchers.Main, q0_2(target, progress, null, 1))
        }
    }

    fun removeEntry() {
        val observer = operation as Function2<*, *, *>
        synchronized(o_2.c) {
            // drops the first matching entry only
            o_2.h = (o_2.h as Iterable<*>) - observer
        }
    }
}

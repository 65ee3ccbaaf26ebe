// Headless stand-in for a merged suspend lambda under its minified name; kind 1 reports a percentage to a ProgressTarget.
package c0

import org.prirorel.app.ProgressTarget

class q0_2(@JvmField val target: Any?, @JvmField val value: Int, continuation: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (target as ProgressTarget).onProgress(value)
        return Unit
    }
}

/*
 * Acts as a flow collector whose effect depends on kind: 0 stores a value into a shared ref and
 * aborts the flow, 1 pushes numbers as floats into a state holder, and any other kind starts
 * stylus handwriting on the host view.
 */
package app.install.work

import android.os.Build
import android.view.View
import app.almerex.coroutines.AbortFlowException
import app.ui.motion.FloatStateHolder
import app.ui.text.StylusHost
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ValueCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException with this collector attached ends collection right
                // after the first stored value.
                throw AbortFlowException(this)
            }
            1 -> {
                val v = (value as Number).toFloat()
                (target as FloatStateHolder).value.setValue(v)
            }
            else -> {
                val host = target as StylusHost
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    host.inputManager.startStylusHandwriting(host.view as View)
                }
            }
        }
    }
}

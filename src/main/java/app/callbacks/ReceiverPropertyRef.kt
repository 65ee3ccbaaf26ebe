/*
 * Property reference that reads its bound receiver directly: kind 1 returns the receiver's simple
 * class name, and every other kind casts the receiver to State and returns its value.
 * computeReflected returns this, so no reflective lookup happens.
 */
package app.callbacks

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KCallable
import androidx.compose.runtime.State

class ReceiverPropertyRef(flags: Int, val kind: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
	PropertyReference0Impl(receiver, owner, name, signature, flags) {

	override fun computeReflected(): KCallable<*> {
		return this
	}

	override fun get(): Any? {
		return when (kind) {
			0 -> (receiver as State<*>).value
			1 -> receiver.javaClass.simpleName
			2 -> (receiver as State<*>).value
			else -> (receiver as State<*>).value
		}
	}

	// Calling the reference reads the property.
	override fun invoke(): Any? {
		return get()
	}
}

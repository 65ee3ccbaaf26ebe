/*
 * A callable that performs one of two setups, chosen by the constructor that built it, and returns
 * a TeardownAction that reverses it. Kind 0 registers a callback under a string key in the l_2
 * registry. It ensures the key has a request code, stores the listener with the contract and
 * delivers any result already waiting for that key. It then puts an e.d_2 launcher into the
 * LauncherHolder. Kind 1 adds the x_2 view through its r field and calls j on it. TeardownAction
 * kinds 0 and 8 undo these two setups.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import app.callback.l_2
import i3.m_2
import m3.a0_2
import m3.x_2
import r.j1_2
import y0.n2
import y0.t0

class RegisterLauncherLambda : (Any?) -> Any? {
    /**
     * This is 0 for the launcher constructor and 1 for the popup one; invoke casts owner, handler,
     * config and state back to the types that constructor stored, so the two must stay in step.
     */
    val kind: Int
    val owner: Any?
    val handler: Any?
    val key: String
    val config: Any?
    val state: Any?

    constructor(holder: LauncherHolder, registry: l_2, key: String, contract: f.a<*, *>, callbackState: t0<Any?>) {
        kind = 0
        owner = holder
        handler = registry
        this.key = key
        config = contract
        state = callbackState
    }

    constructor(popup: x_2, onDismiss: () -> Unit, properties: a0_2, key: String, direction: m_2) {
        kind = 1
        owner = popup
        handler = onDismiss
        config = properties
        this.key = key
        state = direction
    }

    override fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = owner as LauncherHolder
                val registry = handler as l_2
                val contract = config as f.a<Any?, Any?>
                val callbackState = state as t0<Any?>
                // The callback is read from the state through the listener's operation, and its
                // value is taken at the moment of delivery, so the latest callback held in that
                // state receives results.
                val listener = ZipProgressListener(callbackState)
                val currentCallback: n2 = listener.operation as t0<Any?>
                // From how they are used below: g holds raw results as parcelables, a maps request
                // code to key, f holds already parsed results, and b maps key to request code.
                val pendingResults = registry.g
                val codeToKey = registry.a
                val parsedPendingResults = registry.f
                val requestKey = key
                val keyToCode = registry.b
                // A key that already has a code keeps it, so registering the same key again does
                // not allocate a second code.
                if ((keyToCode.get(requestKey) as Int?) == null) {
                    // pick the first generated request code that is not taken yet
                    val predicate = j1_2(21)
                    // generateSequence starts from e.c_2.e's value and applies j1_2 to produce
                    // each next candidate. The first candidate not already used as a code in
                    // codeToKey is taken. The exception is thrown only if the sequence runs out
                    // first.
                    val sequence = generateSequence(e.c_2.e as () -> Any?, predicate)
                    val iterator = sequence.constrainOnce().iterator()
                    var number: Number
                    do {
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Sequence contains no element matching the predicate.")
                        }
                        number = iterator.next() as Number
                    } while (codeToKey.containsKey(number.toInt()))
                    val requestCode = number.toInt()
                    // Both directions are recorded so that TeardownAction can later find and
                    // remove the code from the key alone.
                    codeToKey.put(requestCode, requestKey)
                    keyToCode.put(requestKey, requestCode)
                }
                // TeardownAction kind 0 removes this entry by key.
                registry.e.put(requestKey, e.b_2(listener, contract))
                // A parsed result that arrived while no callback was registered is delivered once
                // and then removed, so a later registration does not receive it again.
                if (parsedPendingResults.containsKey(requestKey)) {
                    val parsed = parsedPendingResults.get(requestKey)
                    parsedPendingResults.remove(requestKey)
                    (currentCallback.value as (Any?) -> Any?).invoke(parsed)
                }
                // On API 34 and later the typed overload is used; earlier versions read an untyped
                // Parcelable and keep it only if it is an e.a, otherwise it counts as absent.
                val parcelable: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    pendingResults.getParcelable(requestKey, e.a::class.java)
                } else {
                    val candidate = pendingResults.getParcelable<Parcelable>(requestKey)
                    if (e.a::class.java.isInstance(candidate)) candidate else null
                }
                val activityResult = parcelable as e.a?
                if (activityResult != null) {
                    // The raw result is removed before it is parsed, so it is consumed once;
                    // contract.M turns its e payload and d result code into the value given to the
                    // callback.
                    pendingResults.remove(requestKey)
                    val resultCode = activityResult.d
                    val parsedResult = contract.M(activityResult.e, resultCode)
                    (currentCallback.value as (Any?) -> Any?).invoke(parsedResult)
                }
                // TeardownAction kind 0 throws IllegalStateException if it finds this launcher
                // null, so it must be set on this path.
                holder.launcher = e.d_2(registry, requestKey, contract)
                TeardownAction(0, holder)
            }
            else -> {
                val popup = owner as x_2
                // The view is added with its s value before j is configured, and TeardownAction
                // kind 8 later removes it with removeViewImmediate.
                popup.r.addView(popup, popup.s)
                val onDismiss = handler as () -> Unit
                val properties = config as a0_2
                val direction = state as m_2
                popup.j(onDismiss, properties, key, direction)
                TeardownAction(8, popup)
            }
        }
    }
}

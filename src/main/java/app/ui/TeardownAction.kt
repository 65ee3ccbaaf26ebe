/*
 * An undo action run through e0_2.a(), with kind selecting what is released. Kind 0 unregisters
 * the launcher that RegisterLauncherLambda kind 0 set up, and kind 8 detaches the view that its
 * kind 1 added. The other kinds clear a flag or field on their target, or call a close, dismiss,
 * finish or invoke method on it. The target is cast to the type its kind expects, so pairing a
 * kind with the wrong target throws ClassCastException.
 */
package app.ui

import android.os.Build
import android.os.Parcelable
import android.util.Log
import c0.f0_2
import c0.k0_2
import c0.w
import m2.n1_2
import m3.x_2
import r.d1_2
import app.text.selection.w0_2
import y0.e0_2

class TeardownAction(val kind: Int, val target: Any?) : e0_2 {
    override fun a() {
        when (kind) {
            0 -> {
                val launcher = (target as LauncherHolder).launcher
                var result: Any? = null
                if (launcher != null) {
                    val registry = launcher.e
                    val key = launcher.f
                    val pendingResults = registry.g
                    val parsedPendingResults = registry.f
                    // The request-code mapping is removed from both maps only for keys not listed
                    // in registry.d.
                    if (!registry.d.contains(key)) {
                        val requestCode = registry.b.remove(key) as Int?
                        if (requestCode != null) {
                            registry.a.remove(requestCode)
                        }
                    }
                    registry.e.remove(key)
                    // Results that arrived but were never delivered are logged and discarded, both
                    // the parsed form in f and the raw form in g.
                    if (parsedPendingResults.containsKey(key)) {
                        Log.w(
                            "ActivityResultRegistry",
                            "Dropping pending result for request " + key + ": " + parsedPendingResults.get(key)
                        )
                        parsedPendingResults.remove(key)
                    }
                    if (pendingResults.containsKey(key)) {
                        // This uses the same API 34 split as registration; a stored value that is
                        // not an e.a is logged as null but still removed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            result = pendingResults.getParcelable(key, e.a::class.java)
                        } else {
                            val parcelable = pendingResults.getParcelable<Parcelable>(key)
                            if (e.a::class.java.isInstance(parcelable)) {
                                result = parcelable
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (result as e.a?))
                        pendingResults.remove(key)
                    }
                    if (registry.c.get(key) != null) {
                        throw ClassCastException()
                    }
                    // Setting result to Unit marks the launcher as found, so only a null launcher
                    // reaches the IllegalStateException below.
                    result = Unit
                }
                if (result == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }
            1 -> {
                (target as w).d = null
            }
            2 -> {
                // The pending object's a flag is set to false before the reference is dropped, so
                // any code still holding that object sees the change.
                val effect = target as k0_2
                val pending = effect.c
                if (pending != null) {
                    pending.a = false
                }
                effect.c = null
            }
            3 -> {
                (target as f0_2).f = true
            }
            4 -> {
                (target as w0_2).o()
            }
            5 -> {
                val owner = target as l0.h_2
                val observer = owner.e
                observer.h?.removeEntry()
                observer.a()
                owner.h?.finish()
                owner.h = null
            }
            6 -> {
                (target as n1_2).e.invoke()
            }
            7 -> {
                val popup = target as m3.v_2
                popup.dismiss()
                // After the dismiss, the layout's f is released and nulled, and requestLayout
                // makes the layout measure again without it.
                val layout = popup.j
                val composition = layout.f
                composition?.a()
                layout.f = null
                layout.requestLayout()
            }
            8 -> {
                val popup = target as x_2
                // This reverses RegisterLauncherLambda kind 1: it releases f, passes null to
                // androidx.lifecycle.k0_2.i for the view, then detaches it synchronously with
                // removeViewImmediate.
                val composition = popup.f
                composition?.a()
                popup.f = null
                popup.requestLayout()
                androidx.lifecycle.k0_2.i(popup, null)
                popup.r.removeViewImmediate(popup)
            }
            9 -> {
                ((target as n0.c_2).c.value as n0.b_2?)?.close()
            }
            else -> {
                (target as d1_2).g()
            }
        }
    }
}

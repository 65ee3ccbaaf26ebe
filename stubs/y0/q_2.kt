// Stand-in for Compose runtime top-level functions under their minified name: Updater.set, remember helpers, effects, mutableStateOf, the frame clock.
package y0

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object q_2 {
    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(provided: Pair<o2, Any?>, content: Any?, composer: p_2, changed: Int) {
        composer.pushProvided(provided.first, provided.second)
        try {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(composer, changed shr 3 and 14)
        } finally {
            composer.popProvided()
        }
    }

    /** updateChangedFlags. */
    @JvmStatic
    fun B(flags: Int): Int = flags

    /** DisposableEffect(key1, key2, effect): runs after the pass when a key changed; the last result is disposed when replaced or dropped. */
    @JvmStatic
    fun c(key1: Any?, key2: Any?, effect: Function1<Any?, Any?>, composer: p_2) {
        val changed = composer.f(key1) or composer.f(key2)
        if (composer.L() === l_2.a || changed) composer.h0(DisposableSlot(effect))
    }

    /** LaunchedEffect(key1, key2, block): launched in Headless.effectScope after the pass, cancelled when a key changes or it is dropped. */
    @JvmStatic
    fun e(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: p_2) {
        val changed = composer.f(key1) or composer.f(key2)
        if (composer.L() === l_2.a || changed) composer.h0(LaunchedSlot(block))
    }

    private class DisposableSlot(private val effect: Function1<Any?, Any?>) : RememberObserver {
        private var result: e0_2? = null
        override fun onRemembered() { result = effect.invoke(DisposableEffectScope()) as e0_2? }
        override fun onForgotten() { result?.a(); result = null }
        override fun onAbandoned() {}
    }

    private class LaunchedSlot(private val block: Function2<*, *, *>) : RememberObserver {
        private var job: Job? = null
        @Suppress("UNCHECKED_CAST")
        override fun onRemembered() { job = Headless.effectScope.launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        override fun onForgotten() { job?.cancel(); job = null }
        override fun onAbandoned() {}
    }

    /** The monotonic frame clock of [context] (the headless one: a frame every 16 ms). */
    @JvmStatic
    fun p(context: CoroutineContext): HeadlessFrameClock = HeadlessFrameClock

    /** Updater.setCompositeKeyHash: neutral. */
    @JvmStatic
    fun q(composer: p_2, hash: Int, setter: Any?) {}

    /** mutableStateOf(value). */
    @JvmStatic
    fun s(value: Any?): t0<Any?> = t0(value)

    /** Updater.init of the key hash: neutral. */
    @JvmStatic
    fun v(composer: p_2, setter: Any?) {}

    /** Updater.set(value, setter): applied to the node being recorded. */
    @JvmStatic
    fun z(value: Any?, setter: Function2<UiNode, Any?, Any?>, composer: p_2) {
        UiTree.current()?.let { setter.invoke(it, value) }
    }
}

/** The headless frame clock: withFrameNanos waits a frame (16 ms) and calls back with the time. */
object HeadlessFrameClock {
    /** withFrameNanos. */
    suspend fun a(onFrame: (Long) -> Any?): Any? {
        delay(16L)
        return onFrame(System.nanoTime())
    }
}

// Stand-in for a one-argument lambda R8 merged into a3: kind 29 is an animation's per-frame block, handing the frame's value and velocity to the two-argument block it holds.
package a3

@Suppress("UNUSED_PARAMETER")
class f_2(kind: Int, private val block: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frame: Any?): Any? {
        val scope = frame as r.i
        (block as (Any?, Any?) -> Any?).invoke(scope.e.getValue(), scope.f)
        return Unit
    }
}

// Stand-in for a no-argument lambda R8 merged into w5: kind 1 reads the painter's request (headless: the painter itself).
package w5

@Suppress("UNUSED_PARAMETER")
class b_2(kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = target
}

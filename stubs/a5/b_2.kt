// Stand-in for a no-argument lambda R8 merged into a5: kind 22 is a catalog card's download progress (the install progress's fraction).
package a5

@Suppress("UNUSED_PARAMETER")
class b_2(kind: Int, private val status: Any?) : () -> Any? {
    override fun invoke(): Any? = (status as app.install.InstallProgress).fraction
}

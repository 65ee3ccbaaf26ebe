// Stand-in for Compose UI text's FontWeight under its minified name: d is the weight; f is Normal (400).
package a3

class m_2(@JvmField val d: Int) {
    override fun equals(other: Any?): Boolean = other is m_2 && other.d == d
    override fun hashCode(): Int = d

    companion object {
        @JvmField
        val f = m_2(400)
    }
}

// Stand-in for a shared default R8 merged into w5 (read by ProviderFactory kind 18): one constant instance.
package w5

object m_2 {
    @JvmField
    val f: Any = m_2
}

// Headless stand-ins for Compose text and Material3 defaults under minified names in x0: l0_2.a the default TextStyle (LocalTextStyle's default), h_2.a a colour-scheme key token.
package x0

object l0_2 {
    @JvmField
    val a: w2.m0_2 = w2.m0_2()
}

/** ColorSchemeKeyTokens (the one the file screen reads). */
enum class h_2 { a }

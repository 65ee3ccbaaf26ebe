// Headless stand-in for Material's size tokens.
package app.widgets

object Tokens {
    /** The base size (dp). */
    @JvmField
    val baseSize: Float = 4.0f
}

// Stand-in for a render effect's on/off switch of a blur library's internals under an invented name.
package app.animation

interface ColorMatrixSource {
    fun isEnabled(): Boolean
}

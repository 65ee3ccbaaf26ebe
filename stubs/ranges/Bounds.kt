// Stand-in for Compose's IntRect under an invented name: integer bounds.
package ranges

data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int)

// Stand-in for Compose UI's Density under its minified name.
package i3

interface c_2 {
    /** density. */
    fun b(): Float

    /** fontScale. */
    fun j(): Float
}

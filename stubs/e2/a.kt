// Stand-in for a shutdown callback interface under its minified name: shutdown releases what the implementer holds.
package e2

interface a {
    fun shutdown()
}

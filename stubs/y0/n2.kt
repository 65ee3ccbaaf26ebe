// Stand-in for Compose's State under its minified name: a readable value.
package y0

interface n2 {
    val value: Any?
}

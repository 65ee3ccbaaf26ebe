// Stand-in for Compose's derived snapshot state under its minified name (used as a type only).
package y0

open class c0_2

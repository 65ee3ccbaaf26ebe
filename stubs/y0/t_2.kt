// Stand-in for a Compose runtime value type under its minified name (used as a type only).
package y0

open class t_2

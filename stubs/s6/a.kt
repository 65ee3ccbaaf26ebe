// Stand-in for kotlin.sequences' constrainOnce under its minified name.
package s6

fun <T> a(sequence: Sequence<T>): Sequence<T> = sequence.constrainOnce()

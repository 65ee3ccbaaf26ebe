// Stand-in for kotlin.sequences' GeneratorSequence under its minified name: a seed function and a next function.
package s6

@Suppress("UNCHECKED_CAST")
fun f_2(seed: Any, next: Any, kind: Int): Sequence<Any?> =
    generateSequence(seed as () -> Any?, next as (Any?) -> Any?)

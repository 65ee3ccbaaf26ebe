// Stand-in for kotlin.coroutines' CombinedContext constructor (element, left) under its minified name.
package c6

fun b_2(element: kotlin.coroutines.CoroutineContext, left: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    left + element

// Stand-in for kotlin.coroutines.ContinuationInterceptor under its minified name: the real type itself.
package c6

typealias e_2 = kotlin.coroutines.ContinuationInterceptor

// Stand-in for kotlin.Function (the marker every function type carries) under its minified name: the real type itself.
package h5

typealias f_2 = kotlin.Function<Any?>

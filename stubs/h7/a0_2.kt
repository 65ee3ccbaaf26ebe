// Stand-in for okhttp3.Response under its minified name: the real type itself.
package h7

typealias a0_2 = okhttp3.Response

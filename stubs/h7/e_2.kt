// Stand-in for okhttp3.Callback under its minified name: the real type itself.
package h7

typealias e_2 = okhttp3.Callback

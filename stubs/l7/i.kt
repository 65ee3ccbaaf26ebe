// Stand-in for okhttp3's RealCall under its minified name: the real Call type itself.
package l7

typealias i = okhttp3.Call

// Stand-in for Compose runtime's internal IntRef under its minified name.
package g1

class i(@JvmField var a: Int = 0)

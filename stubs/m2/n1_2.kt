// Stand-in for a Compose UI disposable holder under its minified name: [e] releases it.
package m2

class n1_2(@JvmField val e: () -> Any?)

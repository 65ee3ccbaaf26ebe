// Stand-in for Koin's GlobalContext under its minified name: b is the started Koin container, if any; startKoin starts one.
package c8

object a {
    @JvmField
    var b: a8.a? = null

    /**
     * startKoin: a new KoinApplication, registered, then declared by [declaration]. A start
     * replaces the container before it (each Robolectric test starts a new application in one JVM).
     */
    @Synchronized
    fun startKoin(declaration: (Any?) -> Any?): a8.b_2 {
        val koinApplication = a8.b_2()
        b = koinApplication.a
        declaration(koinApplication)
        return koinApplication
    }
}

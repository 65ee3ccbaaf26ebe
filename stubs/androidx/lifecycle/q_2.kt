// Stand-in for a suspend block R8 merged into androidx.lifecycle under a minified name: kind 2 is the text cursor's blink animation (headless: the cursor stays as it is).
package androidx.lifecycle

@Suppress("UNUSED_PARAMETER")
class q_2(holder: Any?, completion: Any?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}

// Stand-in for Compose's ComposableLambda under its minified name: a composable body callable with (composer, changed) or (receiver, composer, changed).
package g1

interface h_2 : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>

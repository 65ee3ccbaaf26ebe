// Stand-in for Compose's StaticProvidableCompositionLocal under its minified name.
package y0

class z_2(defaultFactory: () -> Any?) : o2(defaultFactory)

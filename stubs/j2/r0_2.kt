// Stand-in for Compose UI's MeasurePolicy under its minified name: names the layout node it is set on.
package j2

interface r0_2 {
    /** The node kind shown in the headless tree (Column, Row, Box…). */
    val layoutKind: String get() = "Layout"
}

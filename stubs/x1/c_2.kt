// Headless stand-in for Compose UI's Painter under its minified name: nothing is drawn.
package x1

open class c_2

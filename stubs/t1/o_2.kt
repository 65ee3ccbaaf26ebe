// Stand-in for Compose UI's Brush under its minified name.
package t1

abstract class o_2

// Stand-in for Compose UI's WindowInfo under its minified name.
package m2

interface q2_2

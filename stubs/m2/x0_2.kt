// Stand-in for a Compose UI platform scope under its minified name (used as a type only).
package m2

interface x0_2

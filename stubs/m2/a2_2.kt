// Stand-in for a Compose UI platform text input session under its minified name (used as a type only).
package m2

interface a2_2

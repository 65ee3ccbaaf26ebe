// Stand-in for Compose UI's Shape under its minified name (used as a type only).
package t1

interface l0_2

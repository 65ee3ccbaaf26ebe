// Stand-in for a Compose UI node base under its minified name (used as a type only).
package l2

interface f1_2

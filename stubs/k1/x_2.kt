// Stand-in for Compose's StateObject under its minified name.
package k1

interface x_2

// Stand-in for Compose UI's Canvas under its minified name.
package t1

interface q_2

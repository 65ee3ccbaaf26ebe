// Stand-in for Compose UI's DialogWindowProvider under its minified name.
package m3

interface u_2

// Stand-in for Compose UI's SoftwareKeyboardController under its minified name.
package m2

interface n2

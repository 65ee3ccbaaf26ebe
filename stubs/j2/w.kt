// Stand-in for Compose UI's LayoutCoordinates under its minified name (used as a type only).
package j2

interface w

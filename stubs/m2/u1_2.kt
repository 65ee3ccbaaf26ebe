// Stand-in for Compose UI's platform text input session owner under its minified name (used as a type only).
package m2

interface u1_2

// Headless stand-in for Compose's pointer-input scope under its minified name.
package f2

interface b0_2

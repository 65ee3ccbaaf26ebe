// Headless stand-in for Compose animation's AnimationSpec under its minified name.
package r

interface j_2

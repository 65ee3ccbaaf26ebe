// Headless stand-in for Compose animation's FiniteAnimationSpec under its minified name.
package r

interface b0_2 : j_2

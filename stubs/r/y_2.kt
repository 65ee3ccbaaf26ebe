// Headless stand-in for Compose animation's FloatAnimationSpec under its minified name.
package r

interface y_2 : j_2

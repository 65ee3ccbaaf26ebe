// Headless stand-in for Compose animation's FloatSpringSpec under its minified name.
package r

class z_2(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float) : y_2, b0_2

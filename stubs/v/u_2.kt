// Headless stand-in for a Compose fling event under its minified name: velocity and direction.
package v

class u_2(@JvmField val a: Long, @JvmField val b: Boolean)

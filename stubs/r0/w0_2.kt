// Headless stand-in for a Compose text-field state under its minified name.
package r0

open class w0_2

// Headless stand-in for a Compose text-selection drag mode under its minified name.
package v

open class c_2

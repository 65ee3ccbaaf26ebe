// Stand-in for appcompat's MenuBuilder under its minified name: headless, an empty menu.
package k

open class j_2

// Headless stand-in for Compose HoverInteraction under its minified name.
package x

class i

// Headless stand-in for Compose's drag scope under its minified name.
package v

interface f2_2

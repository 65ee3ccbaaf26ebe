// Headless stand-in for Compose SelectionAdjustment under its minified name.
package b3

interface i0_2

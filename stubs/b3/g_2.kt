// Headless stand-in for Compose EditCommand under its minified name.
package b3

interface g_2

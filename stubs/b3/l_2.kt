// Headless stand-in for Compose ImeOptions under its minified name.
package b3

class l_2

// Headless stand-in for an androidx.collection class under its minified name.
package o

class f0_2

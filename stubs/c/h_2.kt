// Stand-in for the catalog list's callbacks holder under its minified name (only passed along to the card click).
package c

open class h_2

// Headless stand-in for Material Typography under its minified name: the text styles the screens read.
package app.widgets

import w2.m0_2

class i4_2(
    @JvmField val h: m0_2 = m0_2(fontSize = 16L),
    @JvmField val i: m0_2 = m0_2(fontSize = 22L),
    @JvmField val k: m0_2 = m0_2(fontSize = 14L),
    @JvmField val l: m0_2 = m0_2(fontSize = 12L),
    @JvmField val o: m0_2 = m0_2(fontSize = 11L),
)

// Stand-in for kotlin.time.DurationUnit under its minified name: the real type itself.
package u6

typealias d_2 = kotlin.time.DurationUnit

// Stand-in for androidx.collection's ScatterSet storage under an invented name: elements and metadata words (a byte per slot, high bit clear when full).
package collections

class OpenSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

// Stand-in for an atomic int of Compose's internals under an invented name: it is java.util.concurrent.atomic.AtomicInteger.
package sync

typealias AtomicCount = java.util.concurrent.atomic.AtomicInteger

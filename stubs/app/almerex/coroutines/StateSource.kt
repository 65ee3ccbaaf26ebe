// Stand-in for kotlinx.coroutines' internal marker of flows that are safe to read concurrently (CancellableFlow).
package app.almerex.coroutines

interface StateSource

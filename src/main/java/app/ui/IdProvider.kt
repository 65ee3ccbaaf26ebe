/*
 * Two id suppliers: a new random UUID string on each call, or always null.
 */
package app.ui

import java.util.UUID

val randomId: () -> String = { UUID.randomUUID().toString() }
val nullIdProvider: () -> String? = { null }

// Stand-in for an HTTP cache's host settings under an invented name (kept by app/storage/Editor.kt's second constructor).
package config

open class HostConfig

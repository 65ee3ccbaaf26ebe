// Stand-in for Okio's Buffer under an invented name: it is okio.Buffer.
package io

typealias ByteQueue = okio.Buffer

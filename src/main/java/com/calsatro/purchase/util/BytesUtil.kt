/*
 * Reads a stream to its end into a byte array, 8 KiB at a time, then closes it.
 */
package com.calsatro.purchase.util

import java.io.ByteArrayOutputStream
import java.io.InputStream

fun getBytes(inputStream: InputStream): ByteArray {
    val byteBuffer = ByteArrayOutputStream()
    val bufferSize = 8192
    val buffer = ByteArray(bufferSize)

    var len = 0
    // Each read may fill fewer than 8192 bytes, so only len bytes are written; -1 ends the loop.
    while (inputStream.read(buffer).also { len = it } != -1) {
        byteBuffer.write(buffer, 0, len)
    }
    // Closed here, so callers cannot reuse the stream.
    inputStream.close()
    return byteBuffer.toByteArray()
}

/*
 * Wraps a stream with an expected length and counts bytes as they are read. Reaching end of stream
 * before limit bytes raises an IOException naming both counts. Every read overload passes its
 * result through countBytes.
 */
package app.stream

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

class LimitedInputStream(
    stream: InputStream,
    val limit: Long,
) : FilterInputStream(stream) {
    var bytesRead: Int = 0

    @Throws(IOException::class)
    fun countBytes(count: Int) {
        if (count >= 0) {
            bytesRead += count
            return
        }
        // Example: with limit 100 and 60 bytes read, end of stream gives 40 > 0 and throws; with
        // 100 bytes read it returns quietly.
        if (limit - bytesRead.toLong() > 0) {
            throw IOException(
                StringBuilder()
                    .append("Failed to read all expected data, expected: ")
                    .append(limit)
                    .append(", but read: ")
                    .append(bytesRead)
                    .toString(),
            )
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun available(): Int = maxOf(
        limit - bytesRead.toLong(),
        `in`.available().toLong(),
    ).toInt()

    @Synchronized
    @Throws(IOException::class)
    override fun read(): Int {
        val value = super.read()
        return value.also { countBytes(if (value >= 0) 1 else -1) }
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray): Int = read(buffer, 0, buffer.size)

    @Synchronized
    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val value = super.read(buffer, offset, length)
        countBytes(value)
        return value
    }
}

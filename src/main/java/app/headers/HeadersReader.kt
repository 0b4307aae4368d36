/*
 * Reads lines from source into a builder until an empty line, charging each line's length against
 * a budget shared by every readLine call on this instance.
 */
package app.headers

import `in`.t_2
import wn.e_2

class HeadersReader(private val source: e_2) {
    // Byte budget for the whole header block.
    private var remainingBytes = 262144L

    fun readHeaders(): t_2 {
        val builder = t_2.a_2()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) return builder.d()
            builder.b(line)
        }
    }

    fun readLine(): String {
        val line = source.d0(remainingBytes)
        remainingBytes -= line.length.toLong()
        return line
    }

    companion object
}

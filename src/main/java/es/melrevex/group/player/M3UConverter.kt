/*
 * Resolves a playlist address to a playable stream URL by downloading the playlist on
 * Dispatchers.Default and scanning its lines.
 */
package es.melrevex.group.player

import java.io.BufferedInputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.io.readLines

object M3UConverter {

    /** Returns the first http entry of the playlist at [uri], or [uri] itself if none can be read. */
    suspend fun getUrl(uri: String): String = withContext(Dispatchers.Default) {
        // Built outside any try, so a malformed uri throws MalformedURLException to the caller
        // instead of falling back to uri.
        val url = URL(uri)
        val conn = CoroutineScope(this.coroutineContext).async {
            try {
                val urlConnection: URLConnection = url.openConnection()
                // A fixed Referer header is sent with every playlist request.
                urlConnection.setRequestProperty("Referer", "APP-CADENA100-ANDROID")
                val input = BufferedInputStream(urlConnection.getInputStream())
                InputStreamReader(input, Charsets.UTF_8)
            } catch (e: Exception) {
                // A failure to open the connection or stream yields null, which skips the scan
                // below.
                null
            }
        }.await()
        conn?.let {
            try {
                // Reads the whole response as UTF-8 and returns at the first line starting with
                // "http", so comment lines and relative entries are skipped.
                it.readLines().forEach { line ->
                    if (line.startsWith("http")) {
                        return@withContext line
                    }
                }
            } catch (e: Exception) {

            }
        }
        // Reached when opening or reading failed or no line matched.
        return@withContext uri

    }
}

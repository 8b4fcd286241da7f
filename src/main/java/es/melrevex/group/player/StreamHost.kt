package es.melrevex.group.player

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource

/**
 * The setting that sends the stream hosts named in the app to another server: the system property
 * `stream.base.url` (the stand-in on this machine in runs and tests). Without it every stream is
 * read from the host its URL names.
 */
object StreamHost : ResolvingDataSource.Resolver {

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // Without stream.base.url the spec passes through unchanged; with it, only its scheme and
        // authority are used.
        val base = System.getProperty("stream.base.url")?.let { Uri.parse(it) } ?: return dataSpec
        // Path, query and fragment stay, so /live/a.mp3 on any host becomes /live/a.mp3 on the
        // base.
        return dataSpec.withUri(
            dataSpec.uri.buildUpon().scheme(base.scheme).encodedAuthority(base.encodedAuthority).build()
        )
    }
}

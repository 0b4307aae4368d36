/*
 * Turns a MediaMetadataCompat into the ExoPlayer MediaItem and MediaMetadata types. toExoMediaItem
 * reads the media URI once for the id and again for the playback Uri. It fixes the MIME type to
 * MPEG audio and delegates the descriptive fields to toExoMediaMetadata.
 */
package app.media2

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes

/**
 * 將 MediaMetadataCompat 轉換為 ExoPlayer 的 MediaItem
 */
fun MediaMetadataCompat.toExoMediaItem(): MediaItem {
    // The id is the parsed media URI turned back into a string, so two items with the same URI get
    // the same id. The MIME type is always AUDIO_MPEG, whatever the metadata says.
    return MediaItem.Builder()
        .setMediaId(Uri.parse(this@toExoMediaItem.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString())
        .setUri(Uri.parse(this@toExoMediaItem.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)))
        .setMimeType(MimeTypes.AUDIO_MPEG)
        .setMediaMetadata(toExoMediaMetadata())
        .build()
}

/**
 * 將 MediaMetadataCompat 轉換為 ExoPlayer 的 MediaMetadata
 */
fun MediaMetadataCompat.toExoMediaMetadata(): MediaMetadata {
    // Copies string fields straight across. Numeric fields come from getLong, which gives 0 for a
    // missing key, so an absent track number becomes 0. Each Long is narrowed with toInt.
    return MediaMetadata.Builder()
        .setTitle(this.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        .setDisplayTitle(this.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
        .setArtist(this.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
        .setAlbumTitle(this.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
        .setComposer(this.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER))
        .setTrackNumber(this.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER).toInt())
        .setTotalTrackCount(this.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS).toInt())
        .setDiscNumber(this.getLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER).toInt())
        .setWriter(this.getString(MediaMetadataCompat.METADATA_KEY_WRITER))
        .setArtworkUri(this.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) })
        .build()
}

package es.melrevex.group.presentationlayer.domain

/**
 * Builds a media item from an ESI tag: an on-demand div yields its id and data-type,
 * otherwise the last image source set is used.
 */
fun getMedia(esiTag: String): ParagraphMediaVo =
    if ("<div data-ondemand=" in esiTag) {
        // The id runs from the opening quote to the next quote; with no closing quote
        // substringBefore returns the rest of the tag. A missing data-type yields the whole tag.
        ParagraphMediaVo(
            esiTag.substringAfter("<div data-ondemand=\"").substringBefore("\""),
            null,
            esiTag.substringAfter("data-type=\"").substringBefore("\"")
        )
    } else {
        // Only the last srcset is kept, cut before its " 1x" entry; with no srcset split yields
        // one piece, so the whole tag is used.
        ParagraphMediaVo(
            esiTag.split("<source srcset=\"").let { it.get(it.lastIndex) }
                .substringBefore(" 1x\""), null, "image-music"
        )
    }

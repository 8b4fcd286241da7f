/*
 * Carries one goal item's metadata, media lists, theme and URLs, typed as
 * ItemGoalPlaylistViewType.Item1, and moves it through an Android Parcel. The Parcel constructor
 * and writeToParcel must handle the fields in the same fixed order. Each nullable Int, object or
 * list is preceded by an int flag, 1 for present and 0 for null. Lists also write their size
 * before the elements. CREATOR passes Parcel reads to the constructor.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType

data class GoalVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val shortTitle: String?,
    val lead: String?,
    val footer: String?,
    val thumb: List<AssetMediaVo>?,
    val media: List<AssetMediaVo>?,
    val theme: ThemeVo?,
    val audiotype: List<ThemeVo>?,
    val contentUrl: String?,
    val contentApiUrl: String?,
) : ItemGoalPlaylistViewType.Item1(), Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A 0 flag means id was null and no value follows, so the second readInt is skipped.
            if (it.readInt() != 0)
                it.readInt()
            else
                null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // List layout: flag, size, then each element. For example, two thumbs are read as 1,
            // 2, then two AssetMediaVo bodies, while a null thumb is just 0.
            if (it.readInt() != 0) {
                val size = it.readInt()
                val list = ArrayList<AssetMediaVo>(size)
                for(index in 0 until size)
                    list.add(AssetMediaVo.CREATOR.createFromParcel(it))
                list
            } else
                null
        },
        parcel.let {
            if (it.readInt() != 0) {
                val size = it.readInt()
                val list = ArrayList<AssetMediaVo>(size)
                for(index in 0 until size)
                    list.add(AssetMediaVo.CREATOR.createFromParcel(it))
                list
            } else
                null
        },
        parcel.let {
            // The theme has only a presence flag before its body, with no size, because it is a
            // single object.
            if (it.readInt() == 0)
                null
            else
                ThemeVo.CREATOR.createFromParcel(parcel)
        },
        parcel.let {
            if (it.readInt() != 0) {
                val size = it.readInt()
                val list = ArrayList<ThemeVo>(size)
                for(index in 0 until size)
                    list.add(ThemeVo.CREATOR.createFromParcel(it))
                list
            } else
                null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null id writes only the 0 flag, which matches the constructor skipping the value read.
        id?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(this@GoalVo.lastModifiedDate)
        writeString(this@GoalVo.publicationDate)
        writeString(this@GoalVo.type)
        writeString(this@GoalVo.title)
        writeString(this@GoalVo.shortTitle)
        writeString(this@GoalVo.lead)
        writeString(this@GoalVo.footer)
        thumb?.let { it ->
            writeInt(1)
            writeInt(it.size)
            // Each element writes itself straight into the same parcel, with no per-element null
            // flag, so the list elements must be non-null.
            it.forEach { it.writeToParcel(this, 0) }
        }?: writeInt(0)
        media?.let { it ->
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        }?: writeInt(0)
        // 1 then the theme body, or 0 alone when there is no theme.
        theme?.let { it -> writeInt(1); it.writeToParcel(this, 0) }?: writeInt(0)
        audiotype?.let { it ->
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, 0) }
        }?: writeInt(0)
        writeString(this@GoalVo.contentUrl)
        writeString(this@GoalVo.contentApiUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GoalVo> {
        override fun createFromParcel(parcel: Parcel) = GoalVo(parcel)

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<GoalVo?> = arrayOfNulls(size)
    }
}

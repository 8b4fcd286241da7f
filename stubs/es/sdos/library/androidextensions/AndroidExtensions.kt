// Replacement for es.sdos.library.androidextensions (not served): Kotlin extensions for inflating into a ViewGroup and reading strings in a ViewHolder.
package es.sdos.library.androidextensions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/** The inflater of this view group's context. */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** Same as [layoutInflater], in call form. */
@JvmName("layoutInflaterOf")
fun ViewGroup.getLayoutInflater(): LayoutInflater = layoutInflater

/** The string [res] from the context of this holder's view. */
fun RecyclerView.ViewHolder.getString(@StringRes res: Int): String = itemView.context.getString(res)

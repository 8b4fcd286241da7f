package es.melrevex.group.presentationlayer.utils

import androidx.fragment.app.Fragment

/** Height in pixels of the display this fragment shows on, e.g. for a bottom sheet to fill it. */
fun Fragment.getDisplayHeight(): Int = resources.displayMetrics.heightPixels

/*
 * Shows an Int on a TextView as formatted by toStringWithZero.
 */
package es.melrevex.group.presentationlayer.utils

import android.widget.TextView

fun TextView.setTimeWithZeros(time: Int) {
    text = time.toStringWithZero()
}

// Replacement for anko's bundleOf (anko is not served): hands on to androidx.core.os.bundleOf of core-ktx.
package org.jetbrains.anko

import android.os.Bundle

/** A [Bundle] holding each pair's value under its key. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)

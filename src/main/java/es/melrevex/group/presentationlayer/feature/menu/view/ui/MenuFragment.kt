/*
 * Concrete menu screen; newInstance stores the given bundle (for example type and submenu) as its
 * arguments.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.ui

import android.os.Bundle

class MenuFragment : BaseMenuFragment() {

    companion object {
        const val TAG = "MenuFragment"
        fun newInstance(data: Bundle? = null) =
                MenuFragment().apply {
                    arguments = data
                }
    }

}

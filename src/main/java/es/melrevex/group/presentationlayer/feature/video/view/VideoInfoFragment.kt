/*
 * Concrete fragment over BaseVideoInfoFragment; newInstance creates one and attaches the given
 * bundle, which may be null, as its arguments.
 */
package es.melrevex.group.presentationlayer.feature.video.view

import android.os.Bundle

class VideoInfoFragment : BaseVideoInfoFragment(){

    companion object{
        const val TAG = "VideoInfoFragment"
        fun newInstance(data: Bundle? = null): VideoInfoFragment{
            return VideoInfoFragment().also {
                it.arguments = data
            }
        }
    }
}

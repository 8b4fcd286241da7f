/*
 * Privacy-policy step of onboarding. It renders the policy string as HTML with tappable links and
 * calls `callback` when the accept button is pressed. This fragment saves nothing about the
 * acceptance itself.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.utils.fromHtml

class TermsFragment : Fragment() {
    companion object {
        const val TAG = "TermsFragment"

        fun newInstance() = TermsFragment()
    }

    /**
     * Must be assigned before the accept button is tapped. As a lateinit property, it throws if it
     * is unset.
     */
    lateinit var callback: () -> Unit

    private val textPolicy: TextView? by lazy {
        view!!.findViewById(R.id.activity_splash_privacy__label__policy)
    }

    private val acceptBtn: Button? by lazy {
        view!!.findViewById(R.id.activity_splash_privacy__btn__accept)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_privacy_policy, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromHtml turns the string's markup into spans. Setting LinkMovementMethod on the next
        // line is what makes the link spans respond to taps.
        textPolicy?.text = getString(R.string.policy__accept_to_continue).fromHtml()
        textPolicy?.movementMethod = LinkMovementMethod.getInstance()

        acceptBtn?.setOnClickListener {
            callback()
        }
    }
}

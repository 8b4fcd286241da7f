package es.melrevex.group.presentationlayer.utils

import android.text.Editable
import android.text.Html

import org.xml.sax.XMLReader

/**
 * Html tag handler for lists: each li starts a new line with a bullet, and a list ends with a
 * line break.
 */
class UlTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when {
            tag.equals("li", ignoreCase = true) && opening -> {
                // A break is added only when the text does not already end in one, so items leave
                // no blank lines and a list at the very start gets no leading break.
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                output.append("• ")
            }
            // Only a closing ul ends a list; ol and closing li add nothing.
            tag.equals("ul", ignoreCase = true) && !opening -> output.append('\n')
        }
    }
}

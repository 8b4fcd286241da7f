/*
 * Binds one section row: it shows the link's title and reports a row click to the adapter's
 * callback as SectionsActionView.ItemContentActionSections carrying that same link.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LinkVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.SectionsActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemSectionsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class SectionsViewHolder(itemView: View): BaseViewTypeHolder<ItemSectionsViewType, SectionsActionView>(itemView) {

    private val container: View = itemView
    private val sectionTitle: AppCompatTextView by lazy { container.findViewById(R.id.item_program_details_sections__label__title_section) }

    override fun onBind(item: ItemSectionsViewType, callback: (SectionsActionView) -> Unit) {
        // Hard cast: a non-LinkVo item throws ClassCastException; otherwise item is smart-cast to
        // LinkVo for the title and the click action below.
        item as LinkVo

        sectionTitle.text = item.title

        container.setOnClickListener {
            callback.invoke(
                SectionsActionView.ItemContentActionSections(item)
            )
        }
    }
}

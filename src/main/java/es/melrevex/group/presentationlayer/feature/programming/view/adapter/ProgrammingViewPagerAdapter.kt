/*
 * Seven-page pager with Monday at position 0 through Sunday at position 6. Each page is a
 * ProgrammingDayFragment built with that day's programs, minus those whose type is "TY_STR_TRECE",
 * and a "today" flag saying whether the day is past, present or future relative to the current
 * weekday. Page titles come from the one-letter day strings in the same order.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProgramingVo
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingDayFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter
import java.util.Calendar

class ProgrammingViewPagerAdapter(
    fm: FragmentManager,
    private val programing: ProgramingVo?,
    private val context: Context?
) : CustomStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val listProgram =  when (position) {
            0 -> programing?.monday
            1 -> programing?.tuesday
            2 -> programing?.wednesday
            3 -> programing?.thursday
            4 -> programing?.friday
            5 -> programing?.saturday
            else -> programing?.sunday
        }?.filter { it.typeProgram != "TY_STR_TRECE" }
        val bundle = bundleOf("day" to listProgram)
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so subtracting 2 gives Monday 0 up to
        // Saturday 5, and Sunday -1, handled by the next branch. Example: Wednesday is 4, so today
        // is 2, position 1 is past and position 3 is future.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-2
        if(today == position) { bundle.putInt("today", TypeDay.PRESENT.value) }
        else if (today < 0 && position == 6){bundle.putInt("today", TypeDay.PRESENT.value)}
        else if (today > position) { bundle.putInt("today", TypeDay.PAST.value) }
        else { bundle.putInt("today", TypeDay.FUTURE.value) }
        return ProgrammingDayFragment.newInstance(bundle)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.monday_letter)
            1 -> context?.getString(R.string.tuesday_letter)
            2 -> context?.getString(R.string.wednesday_letter)
            3 -> context?.getString(R.string.thursday_letter)
            4 -> context?.getString(R.string.friday_letter)
            5 -> context?.getString(R.string.saturday_letter)
            else -> context?.getString(R.string.sunday_letter)
        }
    }

    /**
     * Must stay 7 to match the branches in getItem and getPageTitle, where every position above 5
     * is treated as Sunday.
     */
    override fun getCount(): Int = 7

}

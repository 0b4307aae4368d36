/*
 * Shows a bottom sheet with a horizontal list of section headers, marks one of them as selected,
 * and reports the header the user taps back to the caller. Callers start with withSections and
 * configure a Builder. The Builder packs the headers and the optional preselected header into the
 * fragment arguments, attaches a listener that wraps the callback, and shows the sheet. Once the
 * view exists, the sheet reads those arguments back into a SectionAdapter. Each tap passes the
 * header to the listener and then closes the sheet.
 */
package app.myday.section

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.challenge.ui.setSpacingDecoration
import app.common.viewBinding
import app.extensions.setHorizontalLinear
import app.myday2.MyDaySection
import com.norvolio.wannawell.R
import app.binding.MoodsBinding as FragmentMyDaySectionBottomSheetBinding

class MyDaySectionSheet : BaseBottomSheetDialogFragment(
    R.layout.fragment_my_day_section_bottom_sheet,
) {

    /**
     * Only Builder.show assigns this field. While it is null, a tap just dismisses the sheet.
     */
    private var listener: SectionListener? = null

    val binding: FragmentMyDaySectionBottomSheetBinding by viewBinding(FragmentMyDaySectionBottomSheetBinding::bind)

    /**
     * Lazy, so a single adapter is created per sheet instance. The safe call means a tap works
     * even when no listener was attached.
     */
    private val adapter: SectionAdapter by lazy {
        SectionAdapter { section ->
            listener?.onSectionSelected(section)
            // Runs after the listener call, so the callback always fires before the sheet closes.
            dismiss()
        }
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.moodsList.apply {
            setHorizontalLinear()
            // The apply block runs before the assignment. The list is submitted and the selection
            // is set before the RecyclerView holds the adapter.
            adapter = this@MyDaySectionSheet.adapter.apply {
                submitList(sections)
                setSelectedSection(initialSection)
            }

            setSpacingDecoration {
                bottomSpacing(resources.getDimension(R.dimen.spacing02).toInt())
            }
        }
    }

    /**
     * Read from the arguments on each access. If the arguments or the key are missing, the result
     * is an empty list and the sheet shows no rows.
     */
    private val sections: List<MyDaySection.Header>
        get() {
            val bundle = arguments
            // API 33 and later use the class-typed overload. Older versions fall back to the
            // deprecated generic call.
            val list = if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelableArrayList("AC1NwlnDkQEypvl", MyDaySection.Header::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelableArrayList<MyDaySection.Header>("AC1NwlnDkQEypvl")
            }
            return list ?: emptyList()
        }

    /**
     * Null when there are no arguments or no header was preselected. In that case no row is
     * highlighted.
     */
    private val initialSection: MyDaySection.Header?
        get() {
            val bundle = arguments
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelable("eXFaRbhqx3Gu7mR", MyDaySection.Header::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelable<MyDaySection.Header>("eXFaRbhqx3Gu7mR")
            }
        }

    /**
     * The list goes through ArrayList, because putParcelableArrayList accepts only that type.
     */
    class Builder(private val sections: List<MyDaySection.Header>) {

        /**
         * The default no-op lets show run without a callback.
         */
        private var onSectionSelected: (MyDaySection.Header) -> Unit = {}

        private var selectedSection: MyDaySection.Header? = null

        fun setOnSectionSelected(onSectionSelected: (MyDaySection.Header) -> Unit) = apply {
            this.onSectionSelected = onSectionSelected
        }

        fun selectedSection(selectedSection: MyDaySection.Header?) = apply {
            this.selectedSection = selectedSection
        }

        fun show(fragmentManager: FragmentManager) {
            val sheet = newInstance {
                // A null selection is stored as null, and initialSection reads it back as null.
                putParcelable("eXFaRbhqx3Gu7mR", selectedSection)
                putParcelableArrayList("AC1NwlnDkQEypvl", ArrayList(sections))
            }

            // Assigned after the arguments are built but before show, so the listener exists
            // before any tap can happen.
            sheet.listener = object : SectionListener {
                override fun onSectionSelected(section: MyDaySection.Header) {
                    this@Builder.onSectionSelected(section)
                }
            }

            sheet.show(fragmentManager, "SectionPopUp")
        }
    }

    interface SectionListener {

        fun onSectionSelected(section: MyDaySection.Header)
    }

    companion object {

        fun withSections(sections: List<MyDaySection.Header>): Builder = Builder(sections)

        /**
         * Creates a Bundle, lets the receiver lambda fill it, and attaches it as the new sheet's
         * arguments.
         */
        private fun newInstance(args: Bundle.() -> Unit): MyDaySectionSheet {
            val bundle = Bundle()
            bundle.args()
            return MyDaySectionSheet().also { it.arguments = bundle }
        }
    }
}

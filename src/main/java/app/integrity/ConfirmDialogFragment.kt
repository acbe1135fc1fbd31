/*
 * Shows a bottom-sheet notice that the user cannot cancel, with one button that runs btnClick and
 * then dismisses the sheet. The text is a spannable built once during construction, with the
 * highlight range in bold and 1.1 times larger. After the layout is inflated, onViewCreated wires
 * the button and sets the text. dispatch reaches the fields and lifecycle methods by id, taken
 * modulo 4671.
 */
package app.integrity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarenex.localpayplatform.R

// The default action gives the no-argument constructor that a restored fragment is built with.
class ConfirmDialogFragment(val btnClick: () -> Unit = {}) : BottomSheetDialogFragment() {
    val messageText = ""
    var highlight = ""
    private val spannable: SpannableStringBuilder

    // Property initializers and init blocks run in declaration order, so messageText and highlight
    // already hold their values here. The span bounds use highlight as it is at construction, so a
    // later change through id 4 does not move them.
    init {
        spannable = SpannableStringBuilder(messageText)
        // Back presses and outside taps do not close the sheet; only the button's dismiss does.
        isCancelable = false
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            messageText.indexOf(highlight),
            messageText.indexOf(highlight) + highlight.length,
            0
        )
        spannable.setSpan(
            RelativeSizeSpan(1.1f),
            messageText.indexOf(highlight),
            messageText.indexOf(highlight) + highlight.length,
            0
        )
    }

    companion object {
        const val decodedTitle = ""
    }

    private fun handle(i: Int, vararg p: Any?): Any? {
        // Ids wrap at 4671, so 4 and 4675 both set highlight; unknown ids return null.
        return when (i % 4671) {
            1 -> btnClick
            2 -> messageText
            3 -> highlight
            4 -> {
                highlight = p[0] as String
                null
            }
            73 -> onCreateView(p[0] as LayoutInflater, p[1] as ViewGroup?, p[2] as Bundle?)
            94 -> {
                onViewCreated(p[0] as View, p[1] as Bundle?)
                null
            }
            179 -> getTheme()
            else -> null
        }
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.modal_bottom_sheet_pkg_info_notice_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.pkg_modal_btn).setOnClickListener {
            btnClick.invoke()
            dismiss()
        }

        val content = view.findViewById<TextView>(R.id.pkg_modal_desc)
        content.text = spannable
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }
}

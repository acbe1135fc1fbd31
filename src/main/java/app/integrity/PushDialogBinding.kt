package app.integrity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.quarenex.localpayplatform.R

// The binding of dialog_push (PushDialog): its views by id; the layout binds no variables.
class PushDialogBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
	@JvmField val titleView: TextView = root.findViewById(R.id.title_view)
	@JvmField val imageView: ImageView = root.findViewById(R.id.image_view)
	@JvmField val messageView: TextView = root.findViewById(R.id.message_view)
	@JvmField val negativeButton: Button = root.findViewById(R.id.negative_button)
	@JvmField val negativeDivider: View = root.findViewById(R.id.negative_divider)
	@JvmField val neutralButton: Button = root.findViewById(R.id.neutral_button)
	@JvmField val positiveDivider: View = root.findViewById(R.id.positive_divider)
	@JvmField val positiveButton: Button = root.findViewById(R.id.positive_button)

	override fun invalidateAll() {}

	override fun hasPendingBindings(): Boolean = false

	override fun setVariable(variableId: Int, value: Any?): Boolean = false

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

	override fun executeBindings() {}
}

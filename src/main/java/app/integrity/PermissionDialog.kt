/*
 * Builds a dialog that cannot be cancelled. It shows a fixed list of seven permission entries in a
 * ListView, plus a single allow button. The constructor inflates the data-binding layout, attaches
 * a new view model, fills the list adapter and wires the button to a positive-click listener that
 * is given this dialog. After the first layout pass it sets the list's height to the summed height
 * of its rows. The click listener lives in a lateinit field, so reading it before it is set
 * throws.
 */
package app.integrity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView

import androidx.databinding.DataBindingUtil

import com.quarenex.localpayplatform.R

/**
 * Dialog that lists the permissions used by the app.
 */
class PermissionDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.Theme_PermissionDialog) :
    Dialog(context, themeResId){
    /**
     * Only getDialogContext reads this field, so replacing it through setContext leaves the
     * Dialog's own construction context unchanged.
     */
    private var context: Context = context
    private val binding: DialogPermissionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission, null, false)
    private val viewModel: PermissionViewModel
    /**
     * Reading this before setListener or setListenerOf assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: DialogInterface.OnClickListener

    init {
        setContentView(binding.root)

        viewModel = PermissionViewModel()
        binding.apply {
            setViewModel(viewModel)
        }
        val menuList = ArrayList<MenuEntry>()
        menuList.apply {
            // Each entry takes a title, a description, an icon and a flag, and the flag is true
            // for the first three entries only.
            add(MenuEntry(context.getString(R.string.permission_storage_title), context.getString(R.string.permission_storage_description), R.drawable.icon_01, true))
            add(MenuEntry(context.getString(R.string.permission_phone_title), context.getString(R.string.permission_phone_description), R.drawable.icon_02, true))
            add(MenuEntry(context.getString(R.string.permission_package_visibility), context.getString(R.string.permission_package_visibility_desc), R.drawable.icon_03, true))
            add(MenuEntry(context.getString(R.string.permission_camera_title), context.getString(R.string.permission_camera_description), R.drawable.icon_04, false))
            add(MenuEntry(context.getString(R.string.permission_gps_title), context.getString(R.string.permission_gps_description), R.drawable.icon_05, false))
            add(MenuEntry(context.getString(R.string.permission_fido_title), context.getString(R.string.permission_fido_description), R.drawable.icon_06, false))
            add(MenuEntry(context.getString(R.string.permission_gallery_title), context.getString(R.string.permission_gallery_description), R.drawable.icon_07, false))
        }
        val adapter = ModelListAdapter(context, menuList)
        binding.permissionList.apply {
            setAdapter(adapter)
        }

        //Positive Click Event
        binding.allowButton.apply {
            // The handler is given the dialog itself rather than a listener, so no listener has to
            // be assigned when the button is wired.
            setOnClickListener(DialogPositiveClickListener(this@PermissionDialog))
        }

        //Back Event Disable!
        setCancelable(false)
        binding.permissionList.apply {
            // measured once the list is laid out, at its real width
            post { resizeListView(this) }
        }
    }

    /**
     * ListView -> Height 최적화하기
     *
     */
    private fun resizeListView(listView: ListView) {
        // Does nothing if no adapter is set.
        listView.adapter?.let { adapter ->

            val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
            var totalHeight = 0
            for (index in 0 until adapter.count) {
                val listItem: View = adapter.getView(index, null, listView)
                // The width is capped at the list's width, and a height spec of 0 equals
                // UNSPECIFIED mode, so each row reports its natural height.
                listItem.measure(widthMeasureSpec, 0)
                totalHeight += listItem.measuredHeight
                TaggedLogger.logDebug("", "" + totalHeight)
            }

            val params = listView.layoutParams
            TaggedLogger.logDebug("", "" + listView.dividerHeight)
            // For example, seven 100px rows with 2px dividers and 8px top and bottom padding give
            // 700 + 16 + 2 * 6 = 728px.
            params.height =
                totalHeight + listView.paddingTop + listView.paddingBottom + listView.dividerHeight * (adapter.count - 1)
            listView.layoutParams = params
            listView.requestLayout()
        }
    }

    /**
     * Setter
     */
    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * 선택 미선택에 대한 Dialog Listener
     */
    fun setListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    /**
     * Data Set
     */
    fun setPermissions(list: List<String>) {
        viewModel.setItems(list)
    }

    /**
     * Getter
     */
    fun getDialogContext(): Context {
        return context
    }

    /**
     * Lets callers read or replace the listener from outside an instance, acting on the same field
     * as setListener.
     */
    companion object {

        /**
         * Getter
         */
        fun getListenerOf(q: PermissionDialog): DialogInterface.OnClickListener = q.listener

        /**
         * Setter
         */
        fun setListenerOf(q: PermissionDialog, listener: DialogInterface.OnClickListener) {
            q.listener = listener
        }
    }
}

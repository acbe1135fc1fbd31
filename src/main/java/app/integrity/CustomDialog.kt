package app.integrity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarenex.localpayplatform.R

/**
 * 커스텀 다이얼로그
 */
class CustomDialog(context : Context) : Dialog(context) {

    // 커스텀 다이얼로그 버튼 Listener
    // 좌측 버튼(Negative Button) 클릭 시 호출되는 Listener
    private lateinit var leftListener : DialogInterface.OnClickListener
    // 우측 버튼(Positive Button) 클릭 시 호출되는 Listener
    private lateinit var rightListener : DialogInterface.OnClickListener

    private var binding : DialogCustomBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_custom,null,false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.btnNegative?.setOnClickListener(DialogLeftClickListener(this))
        binding.btnPositive?.setOnClickListener(DialogButtonClickListener(this))

        setCancelable(false)
    }

    /**
     * 좌측 버튼의 Text 값과 Listener를 설정하는 Function
     * @param btnText 변경하고자 하는 Text 값 (string)
     * @param listener 좌측 버튼 클릭 시 Listener
     */
    fun setLeftButtonText(btnText : String, listener : DialogInterface.OnClickListener) {
        binding.btnNegative.text = btnText
        leftListener = listener
        binding.btnNegative.visibility = View.VISIBLE
        binding.verticalDivider.visibility = View.VISIBLE
    }

    /**
     * 좌측 버튼의 Text 값과 Listener를 설정하는 Function
     * @param btnTextId 변경하고자 하는 Text 값의 resId (Int)
     * @param listener 좌측 버튼 클릭 시 Listener
     */
    fun setLeftButtonText(btnTextId : Int, listener : DialogInterface.OnClickListener) {
        setLeftButtonText(context.getString(btnTextId), listener)
    }

    /**
     * 우측 버튼의 Text 값과 Listener를 설정하는 Function
     * @param btnText 변경하고자 하는 Text 값 (String)
     * @param listener 우측 버튼 클릭 시 Listener
     */
    fun setRightButtonText(btnText : String, listener : DialogInterface.OnClickListener) {
        binding.btnPositive.text = btnText
        rightListener = listener
        binding.btnPositive.visibility = View.VISIBLE
    }

    /**
     * 우측 버튼의 Text 값과 Listener를 설정하는 Function
     * @param btnTextId 변경하고자 하는 Text 값의 resId (Int)
     * @param listener 우측 버튼 클릭 시 Listener
     */
    fun setRightButtonText(btnTextId : Int, listener : DialogInterface.OnClickListener) {
        setRightButtonText(context.getString(btnTextId), listener)
    }

    /**
     * Dialog내부의 Title(타이틀) 값을 변경하는 Function
     * @param title 변경하고자 하는 Text 값 (String)
     * title 값이 빈 문자열이면 타이틀 영역을 표시하지 않음.
     */
    fun setTitleText(title : String) {
        if (title != "") {
            binding.linearTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
    }

    /**
     * Dialog내부의 메세지값을 변경하는 Function
     * @param msg 변경하고자 하는 Text 값 (String)
     */
    fun setMessageText(msg : String) {
        binding.tvMsg.text = msg
    }

    /**
     * Dialog내부의 메세지값을 변경하는 Function
     * @param msgId 변경하고자 하는 Text 값의 resId (Int)
     */
    fun setMessageText(msgId : Int) {
        setMessageText(context.getString(msgId))
    }

    /**
     * Dialog를 설정하고 표시하는 Function.
     * @param type Dialog의 버튼 구성 타입 (String)
     * @param title Dialog의 제목 설정하는 값 (String)
     * @param msg Dialog의 메세지 값 설정하는 값 (String)
     * @param rightBtnText Dialog의 우측 버튼명 설정 값 (String)
     * @param rightListener Dialog의 우측 버튼 클릭 시 Listener.
     * @param leftBtnText Dialog의 좌측 버튼명 설정 값 (String)
     * @param leftListener Dialog의 좌측 버튼 클릭 시 Listener. (좌우 버튼 모두 표시하는 타입에서는 필수)
     * @param isCancel Dialog의 백버튼 사용 유무 (Boolean)
     * @param isHtml 메세지를 HTML로 표시할지 여부 (Boolean)
     * @param bitmap 메세지 영역에 표시할 이미지 (Bitmap Nullable)
     */
    fun configureDialog(iconResId : String, titleText : String, messageText : String, positiveButtonText : String, positiveClickListener: DialogInterface.OnClickListener,
                        negativeButtonText : String, negativeClickListener: DialogInterface.OnClickListener?, cancelable: Boolean = false, isHtml: Boolean = false, bitmap: Bitmap? = null) {
        val type = iconResId; val title = titleText; val msg = messageText; val rightBtnText = positiveButtonText
        val rightListener = positiveClickListener; val leftBtnText = negativeButtonText; val leftListener = negativeClickListener
        val isCancel = cancelable
        // 메세지가 빈값이고 이미지도 없으면 다이얼로그를 열지 않음.
        if (msg.isEmpty() && bitmap == null) return

        setTitleText(title)

        if (isHtml) binding.tvMsg.text = Html.fromHtml(msg)
        else setMessageText(msg)

        if (bitmap != null) {
            binding.imgMessage.visibility = View.VISIBLE
            binding.imgMessage.setImageBitmap(bitmap)
        } else {
            binding.imgMessage.visibility = View.GONE
        }

        when (type) {
            "2" -> { // 좌우 모두 존재하는 케이스
                binding.linearBottom.background = null
                binding.btnNegative.background = context.getDrawable(R.drawable.rounded_dialog_btm_left)
                binding.btnNegative.text = leftBtnText
                this.leftListener = leftListener!!
                binding.btnNegative.visibility = View.VISIBLE
                binding.verticalDivider.visibility = View.GONE

                binding.btnPositive.background = context.getDrawable(R.drawable.rounded_dialog_btm_right)
                binding.btnPositive.text = rightBtnText
                this.rightListener = rightListener
                binding.btnPositive.visibility = View.VISIBLE
            }
            "1" -> { // 우측 버튼만 존재하는 케이스
                binding.linearBottom.background = context.getDrawable(R.drawable.rounded_dialog_bottom_bg)
                binding.btnPositive.text = rightBtnText
                this.rightListener = rightListener
                binding.btnPositive.visibility = View.VISIBLE
            }
        }

        setCancelable(isCancel)
        show()
    }

    companion object {
        @JvmStatic
        fun configureDialog(dialog: CustomDialog, iconResId: String, titleText: String, messageText: String, positiveButtonText: String,
                            positiveClickListener: DialogInterface.OnClickListener, negativeButtonText: String,
                            negativeClickListener: DialogInterface.OnClickListener?, cancelable: Boolean) =
            dialog.configureDialog(iconResId, titleText, messageText, positiveButtonText, positiveClickListener,
                negativeButtonText, negativeClickListener, cancelable)

        @JvmStatic
        fun getLeftListener(dialog: CustomDialog): DialogInterface.OnClickListener? = dialog.leftListener

        @JvmStatic
        fun getRightListener(dialog: CustomDialog): DialogInterface.OnClickListener? = dialog.rightListener
    }
}

package app.integrity;

import android.view.View;

import com.quarenex.common.ocr.PaceResultActivity;

/** 확인 버튼(id_result_button_recog): 결과를 담아 화면을 닫는다 (finishWithResult(2)). */
public class SendImageClickListener implements View.OnClickListener {
    public final PaceResultActivity activity;

    public SendImageClickListener(PaceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dispatch(76, 2);
    }
}

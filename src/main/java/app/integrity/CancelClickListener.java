package app.integrity;

import android.view.View;

import com.quarenex.common.ocr.PaceResultActivity;

/** 제목줄의 뒤로 버튼: 뒤로 가기와 같이 취소 결과로 닫는다. */
public class CancelClickListener implements View.OnClickListener {
    public final PaceResultActivity activity;

    public CancelClickListener(PaceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

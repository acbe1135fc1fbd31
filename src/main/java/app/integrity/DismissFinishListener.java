package app.integrity;

import android.content.DialogInterface;

public class DismissFinishListener implements DialogInterface.OnClickListener {
    public final RecognitionTask host;

    public DismissFinishListener(final RecognitionTask task) {
        host = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(390929, dialog, which);
    }

    public Object dispatchCall(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    private Object dispatch(int methodId, Object... args) {
        int pool = KeyManager.nextPool();
        switch (methodId % (pool ^ 0xbba8b32)) {
            case 3236:
                DialogInterface dialog = (DialogInterface) args[0];
                int which = (Integer) args[1];
                dialog.dismiss();
                host.resultActivity.finish();
                return null;
            default:
                return null;
        }
    }
}

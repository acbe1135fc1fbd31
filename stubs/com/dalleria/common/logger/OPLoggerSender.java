// Stand-in for the one-pass SDK's log uploader (vendor code, not to be had): the counters and handler that
// LogSendCallback reports to.
package com.dalleria.common.logger;

import android.os.Handler;

class OPLoggerSender {
	static String mTag = "OPLoggerSender";
	static OPLoggerManager mOpLoggerManager = new OPLoggerManager();

	int mFileCnt;
	int mRespCnt;
	int mSuccessCnt;
	Handler mRespHandler;

	OPLoggerSender(int fileCnt, Handler respHandler) {
		mFileCnt = fileCnt;
		mRespHandler = respHandler;
	}
}

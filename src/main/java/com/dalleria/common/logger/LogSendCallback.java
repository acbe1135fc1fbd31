/*
 * Handles the OkHttp result of one log-file upload and reports the batch outcome through counters
 * shared on sender.loggerSender. Every failure or read response raises mRespCnt, and a success
 * also raises mSuccessCnt and deletes the file at filePath. When mRespCnt reaches mFileCnt,
 * sendResult goes into resultBundle and replyMessage is sent to mRespHandler. mFileCnt is read on
 * every callback, so it has to hold the batch size before any reply arrives.
 */
package com.dalleria.common.logger;

import android.os.Bundle;
import android.os.Message;

import com.dalleria.common.constant.OPAuthnrResultCode;
import com.dalleria.common.context.struct.CertInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 로그 파일 callback 처리
 */

class LogSendCallback implements Callback {

	/**
	 * Only the callback that sees the final response fills resultBundle and sends replyMessage.
	 */
	final Bundle resultBundle;
	final Message replyMessage;
	final String filePath;
	final LogSendTask sender;

	LogSendCallback(LogSendTask sender, Bundle resultBundle, Message replyMessage, String filePath) {
		this.sender = sender;
		this.resultBundle = resultBundle;
		this.replyMessage = replyMessage;
		this.filePath = filePath;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		OnePassLogger.e(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode("") + e.getMessage());
		// A failed upload still counts as answered, so the batch can finish, but mSuccessCnt stays
		// the same and the batch result cannot be true.
		sender.loggerSender.mRespCnt++;
		OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode("") + sender.loggerSender.mRespCnt);

		//log 전송 실패
		if(sender.loggerSender.mRespCnt == sender.loggerSender.mFileCnt){
			OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
			// This is reached only when the last answer is a failure, so the batch reports false.
			resultBundle.putBoolean("sendResult", false);
			replyMessage.setData(resultBundle);
			sender.loggerSender.mRespHandler.sendMessage(replyMessage);
		}

		OnePassLogger.d(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String strRes;
		try {
			strRes = response.body().string();
		} catch (IOException e) {
			// onFailure does its own counting, so returning here keeps this response from being
			// counted twice.
			onFailure(call, e);
			return;
		}
		OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", OPAuthnrResultCode.decode(""), strRes);

		// The response counts as answered once its body is read, even if the JSON below does not
		// parse.
		sender.loggerSender.mRespCnt++;
		OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode("") + sender.loggerSender.mRespCnt);

		try {
			// A body that is not JSON, or has no resultCode, throws JSONException. The catch logs
			// it and keeps the file, which is then counted as not successful.
			JSONObject jsonRes = new JSONObject(strRes);
			String resultCode = jsonRes.getString("resultCode");
			//log 전송 성공
			if ("".equals(resultCode)) {
				OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
				sender.loggerSender.mSuccessCnt++;

				//성공한 로그 파일은 삭제 처리

				OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode("") + sender.loggerSender.mSuccessCnt);
				File file = new File(filePath);
				// The boolean from delete() is not checked, and mSuccessCnt has already risen
				// either way.
				file.delete();

				OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), filePath + OPAuthnrResultCode.decode(""));
			}
		} catch (JSONException e) {
			OnePassLogger.e(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode("") + e.getMessage());
		}

		//log 전송 결과 처리
		if(sender.loggerSender.mRespCnt == sender.loggerSender.mFileCnt) {
			OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
			// Example: with 3 files and 2 successes, at mRespCnt 3 the else branch sends false.
			// setLogSendResult(true) runs only when all 3 succeed.
			if (sender.loggerSender.mSuccessCnt == sender.loggerSender.mFileCnt) {
				OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
				resultBundle.putBoolean("sendResult", true);
				OPLoggerSender.mOpLoggerManager.setLogSendResult(true);
			} else {
				OnePassLogger.i(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
				resultBundle.putBoolean("sendResult", false);
			}
			// The reply is sent once, by whichever response brings mRespCnt up to mFileCnt.
			replyMessage.setData(resultBundle);
			sender.loggerSender.mRespHandler.sendMessage(replyMessage);
		}
		OnePassLogger.d(OPLoggerSender.mTag, "OPLoggerSender", CertInfo.decode(""), OPAuthnrResultCode.decode(""));
	}
}

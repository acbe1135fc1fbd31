/*
 * Talks to a push receiver server on the device's behalf: a task number picks one request, which
 * runs on a shared thread pool, and its outcome reaches the subclass's taskCompleted as a string
 * map. pushServiceTask wraps one private request method per task in an AsyncTask; most of these
 * methods first get an auth key through getAuthKey, post their parameter map with
 * PushNetworkManager, and normalize the reply with checkHeader into RESULT_CODE and RESULT_MSG.
 * Registration and config replies also update stored values such as GCM_PSID, UPNS_PSID, CUID and
 * UPNS_SERVER_URL, and may start or reconnect the UPNS connection. A result of "400" or "40100"
 * clears the cached key and reruns the task once before anything is reported. Subclasses supply
 * the public entry points and the completion callback.
 */
package m.client.push.library.service;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m.client.push.library.PushManager;
import m.client.push.library.common.Logger;
import m.client.push.library.common.PushConstants;
import m.client.push.library.common.PushLog;
import m.client.push.library.common.PushServiceInfo;
import m.client.push.library.common.ReadMessageInfo;
import m.client.push.library.common.SendMessageInfo;
import m.client.push.library.network.PushNetworkManager;
import m.client.push.library.utils.DateUtils;
import m.client.push.library.utils.PushUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 푸시서버 통신
 *
 */
public abstract class ReceiverService {

	private static final String TAG = ReceiverService.class.getSimpleName();
	
	/**
	 * Attempt count for regPushService, and the fallback for regServiceAndUser when
	 * PushConstants.MAX_ATTEMPTS is not a number; with 2 attempts a failed first try sleeps once
	 * before the final one.
	 */
	private final int DEFAULT_MAX_ATTEMPTS = 2;
	/**
	 * Base wait between failed register attempts; random.nextInt(1000) is added on top, so the
	 * first sleep lies between 2000 and 2999 ms, and the wait doubles after each further failure.
	 */
	private final int BACKOFF_MILLI_SECONDS = 2000;
	/**
	 * Upper bound of 120000 ms (2 * 60 * 1000) for the doubled wait, applied only in
	 * regServiceAndUser, whose attempt count can be unlimited.
	 */
	private final int MAX_BACKOFF_MILLI_SECONDS = 2 * 60 * 1000;
	/**
	 * Supplies the jitter added to the first backoff, which spreads retries from many devices
	 * apart in time.
	 */
	private final Random random = new Random();
	/**
	 * getAuthKey and getAuthKey2 write each key they hand out here, while every request sends the
	 * copy it was handed, so tasks running in parallel on the pool don't send each other's keys.
	 * The public getAuthKey() returns whichever was written last.
	 */
	private String mAuthKey = "";

	/**
	 * Most recently started task of this instance; each pushServiceTask call overwrites it and
	 * each finishing task sets it to null, so it does not track several tasks running in parallel.
	 */
	private AsyncTask<Void, Void, Void> mPushServiceTask;
    /**
     * Static, so shared by every ReceiverService instance: points at the task started for
     * REGISTER_SERVICE_AND_USER (13) from the moment it is created until that task finishes.
     */
    public static AsyncTask<Void, Void, Void> mPushRegTask;

	/**
	 * Runs every task started by pushServiceTask on API 11 and later, for all instances alike.
	 */
	static Executor THREAD_POOL_EXECUTOR;
	static {
		// With core 5, max 50 and an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds
		// threads beyond the core only when the queue is full, so at most 5 tasks run at once and
		// the rest wait in order; allowCoreThreadTimeOut lets even those five threads end after 60
		// idle seconds.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 50, 60,
				TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
		THREAD_POOL_EXECUTOR = executor;
	}

	//작업 번호
	public final int IS_REGISTERED_SERVICE = 0;
	public final int REGISTER_PUSHSERVICE = 1;
	public final int UPDATE_PUSHSERVICE = 2;
	public final int UNREG_PUSHSERVICE = 3;
	public final int REGISTER_USER = 4;
	public final int UNREGISTER_USER = 5;
	public final int SENT_MSG_ACK = 6;
	public final int READ_MSG_ACK = 7;
	public final int SEND_MESSAGE = 8;
	public final int GET_SERVER_CONFIG = 9;
	public final int REG_GROUP = 10;
	public final int UNREG_GROUP = 11;
	/**
	 * Task 12 makes no request; the switch only reports RESULT_CODE "200" and RESULT_MSG
	 * "SUCCESS".
	 */
	public final int REGISTERED_PUSHSERVICE = 12;
	/**
	 * Numbers 13 to 16 go beyond the list in the pushServiceTask Javadoc: 13 registers service and
	 * user in one request, 14 sets the badge count, 15 sends an app-alive request and 16 asks the
	 * server for a new UPNS address.
	 */
	public final int REGISTER_SERVICE_AND_USER = 13;
	public final int INITBADGENO = 14;
	public final int REQ_APPALIVE = 15;
    public final int GET_RECONNECT_INFO  = 16;


	/**
	 * 백그라운드 작업 수행
	 * @param context The Context.
	 * @param info
	 * @param taskNo
	 * <br>0 : 푸쉬 서비스 등록 여부 조회
	 * <br>1 : 푸쉬 서비스 등록
	 * <br>2 : 푸쉬 서비스 갱신
	 * <br>3 : 푸쉬 서비스 해제
	 * <br>4 : 푸쉬 서비스 사용자 등록
	 * <br>5 : 푸쉬 서비스 사용자 해제
	 * <br>6 : 메세지 송신 확인
	 * <br>7 : 메세지 읽음 확인
	 * <br>8 : 메세지 전송 요청
	 * <br>9 : 서버에서 수신단말 설정 정보 가져오기
	 * <br>10 : 푸시 서비스 그룹 등록
	 * <br>11 : 푸시 서비스 그룹 해제
	 * <br>12 : 푸시 정보 갱신
	 */
	protected void pushServiceTask(final Context context, final Object info,
			final int taskNo) {
		// Every public call starts as a first attempt, so a "400" or "40100" result can still
		// trigger its single retry.
		pushServiceTask(context, info, taskNo, false);
	}

	/**
	 * Same as pushServiceTask(context, info, taskNo); isRetry marks the one retry started after a
	 * "400" or "40100" result.
	 */
	private void pushServiceTask(final Context context, final Object info,
			final int taskNo, final boolean isRetry) {
		try {
			// A new AsyncTask per call: doInBackground runs the chosen request off the main thread
			// and onPostExecute decides whether to report it. info must match the cast in the
			// chosen method: PushServiceInfo, ReadMessageInfo, SendMessageInfo, a String group
			// list or a JSONObject, while tasks 9, 12 and 16 ignore it.
			mPushServiceTask = new AsyncTask<Void, Void, Void>() {
                // Starts at "200" so a task ending with a null resultMap (an exception before
                // assignment, an unknown task number, or getConfigFromServer before registration)
                // counts as no retry and passes the checks in onPostExecute.
                String resultCode = "200";
                String resultMsg = "";
				Map<String, String> resultMap = null;
				@Override
				protected Void doInBackground(Void... params) {
					try {
						switch (taskNo) {
						case IS_REGISTERED_SERVICE: // 0 : 푸쉬 서비스 등록 여부 조회

							// Task 0: when the check answers "200" (checkHeader maps the server's
							// "0000" to it) or "0000", ISREGISTER "N" is followed by a full
							// registration inside this same task, and "C" is reported as
							// RESULT_CODE "500" without re-registering. ISREGISTER is always
							// present because checkOnPushService starts it at "Y"; any other
							// result code passes through unchanged.
							resultMap = checkOnPushService(context, info);
							if (resultMap.get("RESULT_CODE").equals("200") || resultMap.get("RESULT_CODE").equals("0000")) {
								if (resultMap.get("ISREGISTER").equals("N")) {
									Logger.e("is register : N ==> re register push service");
									PushServiceInfo pInfo = ((PushServiceInfo) info);
									// Clearing the CUID makes regPushService register the device
									// as "GUEST", since it substitutes GUEST for an empty CUID.
									pInfo.setCuid("");
									resultMap = regPushService(context, pInfo);
								} else if (resultMap.get("ISREGISTER").equals("C")) {
									Logger.w("사용자 재등록 필요 ");
									resultMap.put("RESULT_CODE", "500");
								}
							}
							break;
						case REGISTER_PUSHSERVICE: // 1 : 푸쉬 서비스 등록
							Logger.i("REGISTER_PUSHSERVICE");
							resultMap = regPushService(context, info);
							break;
						case UPDATE_PUSHSERVICE: // 2 : 푸쉬 서비스 정보 갱신(ex. psid)
							// Task 2 runs the same registration as task 1 with the caller's
							// PushServiceInfo.
							PushServiceInfo account = ((PushServiceInfo) info);
							account.setPsid(account.getPsid());
							resultMap = regPushService(context, account);
							break;
						case UNREG_PUSHSERVICE: // 3 : 푸쉬 서비스 해제
							resultMap = unregPushService(context, info);
							break;
						case REGISTER_USER: // 4 : 푸쉬 서비스 사용자 등록
							resultMap = regPushUser(context, info);
							break;
						case UNREGISTER_USER: // 5 : 푸쉬 서비스 사용자 해제
							resultMap = unregPushUser(context, info);
							break;
						case SENT_MSG_ACK: // 6 : 메시지 송신 확인 전송
							resultMap = sentMsgAck(context, info);
							break;
						case READ_MSG_ACK: // 7 : 메세지 읽음 확인 전송
							resultMap = readMsgAck(context, info);
							break;
						case SEND_MESSAGE: // 8 : 메세지 전송 요청
							resultMap = sendMsg(context, info);
							break;
						case GET_SERVER_CONFIG: // 9 : 서버에서 수신단말 설정 정보 가져오기
							// Task 9 reads everything from storage; its method returns null when
							// registration is not done, which leaves resultCode at "200" and gives
							// taskCompleted an empty map.
							resultMap = getConfigFromServer(context);
							break;
						case REG_GROUP: // 10 : 푸시 서비스 그룹 등록
							resultMap = regGroup(context, info);
							break;
						case UNREG_GROUP: // 11 : 푸시 서비스 그룹 해제
							resultMap = unregGroup(context, info);
							break;
						case REGISTERED_PUSHSERVICE: // 12 : 푸쉬 마지막 갱신 날짜 정보
							if (resultMap == null)
								resultMap = new HashMap<String, String>();

							resultMap.put("RESULT_CODE", "200");
							resultMap.put("RESULT_MSG", "SUCCESS");
							break;
						case REGISTER_SERVICE_AND_USER: // 13 : 푸시 서비스,사용자 등록
							resultMap = regServiceAndUser(context, info);
							break;
						case INITBADGENO: // 14 : 푸시 앱 실행 시 badge count 초기화
							resultMap = initBadgeNo(context, info);
							break;
                            case REQ_APPALIVE:
                                resultMap = reqAppAlive(context, info);
                                break;
                        case GET_RECONNECT_INFO:
                            // Task 16 ignores info; reAllocateUpns only stores a new UPNS address
                            // and starts no reconnect itself.
                            resultMap = reAllocateUpns(context);
                            break;
						// An unknown task number is only logged; resultMap stays null, so
						// taskCompleted later receives an empty map with no RESULT_CODE.
						default:
							Logger.e(":::::::::::::"+taskNo);
							break;
						}
					} catch (Exception e) {
						// Any exception escaping a request method lands here, for example a
						// ClassCastException when info has the wrong type. resultMap keeps
						// whatever had been assigned, often null, and the stack trace goes to
						// LogNetworkManager only while PushUtils.mIsSendLog is set.
						Logger.e("error : network fail");
						if (PushUtils.mIsSendLog) {
							LogNetworkManager.getInstance(context)
									.sendErrorLog(Logger.getTraceLog(e));
						}
					}
					// Only RESULT_CODE and RESULT_MSG are read for the retry decision; other keys
					// such as AUTHKEY, BODY or ISREGISTER simply travel on to taskCompleted.
					if (resultMap != null) {
						resultCode = resultMap.get("RESULT_CODE");
						resultMsg = resultMap.get("RESULT_MSG");
					}

                    // Runs after every task. A result code of "400" or "40100" gets one retry: the
                    // cached auth key is cleared so the next getAuthKey call fetches a new one,
                    // and the same task is started again with the same info and taskNo. A task
                    // started as that retry does not retry again.
                    if (!isRetry) {
                        // 응답 코드가 400, 40100 인 경우 Authkey 재발급 후 재시도
                        if (resultCode != null && (resultCode.equals("400") || resultCode.equals("40100"))) {
                            try {
                                // The cast fails for tasks whose info is not a PushServiceInfo
                                // (acks, messages, groups, badge, app alive), and a null info
                                // fails on getPnsid; the catch below then clears both cached keys
                                // and retries anyway. A PushServiceInfo clears only the key for
                                // its PNSID, "GCM" mapping to GCM_AUTHKEY and anything else to
                                // UPNS_AUTHKEY, the same naming getAuthKey uses.
                                PushServiceInfo account = ((PushServiceInfo) info);
                                if (account.getPnsid() != null) {
                                    String type = "UPNS_AUTHKEY";
                                    if (account.getPnsid().equals("GCM")) {
                                        type = "GCM_AUTHKEY";
                                    }
                                    PushUtils.setVariable(context, type, "");
                                } else {
                                    PushUtils.setVariable(context, "GCM_AUTHKEY", "");
                                    PushUtils.setVariable(context, "UPNS_AUTHKEY", "");
                                }
                                // The retry is a separate task started while this one is still in
                                // doInBackground, so both can be alive at once; it runs with
                                // isRetry true and reports its own outcome, whatever it is.
                                pushServiceTask(context, info, taskNo, true);
                            } catch(Exception e) {
                                PushUtils.setVariable(context, "GCM_AUTHKEY", "");
                                PushUtils.setVariable(context, "UPNS_AUTHKEY", "");
                                pushServiceTask(context, info, taskNo, true);
                            }
                        }
                    }
					return null;
				}

				// A "400" or "40100" result that started a retry is not passed to taskCompleted,
				// so the caller hears from the retried task. Every other result is delivered,
				// including a null resultMap.
				@Override
				protected void onPostExecute(Void result) {
                    // 인증키 재발급을 수행하는 작업인 경우 결과값 전달 하지 않음
                    if (!isRetry && (resultCode.equals("400") || resultCode.equals("40100"))) {
                        mPushServiceTask = null;
                        // The retry started in doInBackground has already put itself into
                        // mPushRegTask, so this identity check leaves the retry's reference in
                        // place and clears only a reference to this task.
                        if(taskNo == REGISTER_SERVICE_AND_USER && mPushRegTask == this){
                            mPushRegTask = null;
                        }
                    } else {
						// A null result becomes an empty map, so taskCompleted always gets a map,
						// possibly without RESULT_CODE.
						if (resultMap == null) {
							resultMap = new HashMap<String,String>();
						}
						// taskCompleted gets a copy, so changes it makes do not touch this task's
						// resultMap, and it runs on a fresh thread rather than on the main thread
						// where onPostExecute runs; the shared task fields are cleared only after
						// the callback returns.
						final Map<String, String> finalResult = new HashMap<String, String>();
						finalResult.putAll(resultMap);
						new Thread(){
							@Override
							public void run() {
								taskCompleted(finalResult);
								mPushServiceTask = null;
								if(taskNo == REGISTER_SERVICE_AND_USER){
									mPushRegTask = null;
								}
							}
						}.start();
                    }
				}
			};


            // Set before execution starts, so mPushRegTask already points at the task when it can
            // first finish.
            if(taskNo == REGISTER_SERVICE_AND_USER){
                mPushRegTask = mPushServiceTask;
            }

			// executeOnExecutor exists from API 11; older systems use execute(), which goes
			// through AsyncTask's default executor instead of the pool.
			if (Build.VERSION.SDK_INT >= 11) {
                //3.0
				mPushServiceTask.executeOnExecutor(THREAD_POOL_EXECUTOR);
			} else {
				mPushServiceTask.execute();
			}
		} catch (Exception e) {
			// A failure while building or starting the task is only logged; no taskCompleted call
			// follows for it.
			Logger.getTraceLog(e);
		}

	}

	/**
	 * Returns the auth key most requests send: the stored GCM_AUTHKEY when pnsid is "GCM",
	 * UPNS_AUTHKEY otherwise. Only when that value is null or empty does it post CUID, PSID and
	 * APP_ID to url + "asking_authorization.ctl"; a "0000" reply stores BODY[0].AUTHKEY and
	 * returns it trimmed. Any other reply or failure empties the stored key and throws an
	 * Exception carrying only the message, which most callers turn into RESULT_CODE "400". Each
	 * returned key is also written to mAuthKey.
	 */
	private String getAuthKey(Context context, String cuid, String psid,
			String url, String pnsid) throws Exception {
		// 인증키 요청
		final String server_url = url + "asking_authorization.ctl";

		// 데이터 파라미터 생성
		Map<String, String> jsonParams = new HashMap<String, String>();

		// The CUID sent depends on the PSID: with no PSID it is always "TMP0GUEST" whatever was
		// passed, so cuid "user1" with psid "" sends "TMP0GUEST"; with a PSID, a null or blank
		// cuid becomes "GUEST" and any other value is kept untrimmed.
		if (TextUtils.isEmpty(psid)) {
			cuid = "TMP0" + "GUEST";
		}else{
			if (cuid == null || cuid.trim().equals(""))
				cuid = "GUEST";
		}
		cuid = TextUtils.isEmpty(cuid) ? "GUEST" : cuid;
		jsonParams.put("CUID", cuid);
		jsonParams.put("PSID", psid);
		jsonParams.put("APP_ID", PushUtils.getAppId(context));

		String authKeyName = "UPNS_AUTHKEY";
		if(pnsid.equals("GCM")) {
			authKeyName = "GCM_AUTHKEY";
		}
		// A cached key skips the request entirely, so the CUID and PSID computed above matter only
		// on a cache miss.
		String savedAuthkey = PushUtils.getVariable(context, authKeyName, "");
		if (savedAuthkey == null || savedAuthkey.equals("")) {
			try {
				PushNetworkManager networkManager = new PushNetworkManager();
				networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", context, 10000));
				String data = networkManager.post(server_url, jsonParams, context);

				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(data);

				JsonObject jsonObject = element.getAsJsonObject();

				JsonObject header = jsonObject.getAsJsonObject("HEADER");
				JsonArray body = jsonObject.getAsJsonArray("BODY");
				// BODY must be a non-empty array; a missing HEADER, BODY or AUTHKEY throws inside
				// this try and ends in the catch below, which empties the stored key and rethrows.
				JsonObject resultObj = body.get(0).getAsJsonObject();
				final String RESULT_CODE = header.get("RESULT_CODE")
						.getAsString();

				if (RESULT_CODE.equals("0000")) {
					PushUtils.setVariable(context, authKeyName, resultObj.get("AUTHKEY").getAsString());
					String authKey = resultObj.get("AUTHKEY").getAsString().trim();
					mAuthKey = authKey;
					return authKey;
				} else {
					PushUtils.setVariable(context, authKeyName, "");
					// header.get("RESULT_BODY").toString() is Gson JSON text, so a string body
					// keeps its quotes; the catch below wraps this exception again, passing on
					// only its message.
					throw new Exception(header.get("RESULT_BODY").toString());
				}

			} catch (Exception e) {
				PushUtils.setVariable(context, authKeyName, "");
				// Http 통신을통한 인증키 발급 실패
				throw new Exception(e.getMessage());
			}
		} else {
			mAuthKey = savedAuthkey;
			return savedAuthkey;
		}
	}

	/**
	 * Same lookup, request and storage as getAuthKey, used only by regServiceAndUser. The one
	 * difference is the CUID sent when there is no PSID: the caller's cuid gets a "TMP0" prefix
	 * instead of being replaced, so cuid "user1" with psid "" sends "TMP0user1".
	 */
	private String getAuthKey2(Context context, String cuid, String psid,
							   String url, String pnsid) throws Exception {
		// 인증키 요청
		final String server_url = url + "asking_authorization.ctl";

		// 데이터 파라미터 생성
		Map<String, String> jsonParams = new HashMap<String, String>();

		if (TextUtils.isEmpty(psid)) {
			cuid = "TMP0" + cuid;
		}else{
			if (cuid == null || cuid.trim().equals(""))
				cuid = "GUEST";
		}
		cuid = TextUtils.isEmpty(cuid) ? "GUEST" : cuid;
		jsonParams.put("CUID", cuid);
		jsonParams.put("PSID", psid);
		jsonParams.put("APP_ID", PushUtils.getAppId(context));

		String authKeyName = "UPNS_AUTHKEY";
		if(pnsid.equals("GCM")) {
			authKeyName = "GCM_AUTHKEY";
		}
		String savedAuthkey = PushUtils.getVariable(context, authKeyName, "");
		if (savedAuthkey == null || savedAuthkey.equals("")) {
			try {
				PushNetworkManager networkManager = new PushNetworkManager();
				networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", context, 10000));
				String data = networkManager.post(server_url, jsonParams, context);

				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(data);

				JsonObject jsonObject = element.getAsJsonObject();

				JsonObject header = jsonObject.getAsJsonObject("HEADER");
				JsonArray body = jsonObject.getAsJsonArray("BODY");
				JsonObject resultObj = body.get(0).getAsJsonObject();
				final String RESULT_CODE = header.get("RESULT_CODE")
						.getAsString();

				if (RESULT_CODE.equals("0000")) {
					PushUtils.setVariable(context, authKeyName, resultObj.get("AUTHKEY").getAsString());
					String authKey = resultObj.get("AUTHKEY").getAsString().trim();
					mAuthKey = authKey;
					return authKey;
				} else {
					PushUtils.setVariable(context, authKeyName, "");
					throw new Exception(header.get("RESULT_BODY").toString());
				}

			} catch (Exception e) {
				PushUtils.setVariable(context, authKeyName, "");
				// Http 통신을통한 인증키 발급 실패
				throw new Exception(e.getMessage());
			}
		} else {
			mAuthKey = savedAuthkey;
			return savedAuthkey;
		}
	}

	/**
	 * 해당 서비스에 이미 디바이스가 등록되어 있는지 확인한다.
	 * 
	 * @param c
	 *            The Context.
	 * @param acc
	 *            The info.
	 * @return
	 */
	private Map<String, String> checkOnPushService(final Context c,
			final Object acc) {
		// Asks rcv_get_service.ctl whether this device's registration exists and records the
		// answer, using the URL from the PushServiceInfo rather than the stored
		// RECEIVER_SERVER_URL other requests prefer. The map starts at "200", "SUCCESS" and
		// ISREGISTER "Y", so on every failure path ISREGISTER stays "Y" and only RESULT_CODE shows
		// the failure: "400" for no auth key, "300" for an IOException, "600" for other
		// exceptions, or the server's own code.
		PushServiceInfo account = (PushServiceInfo) acc;


		String url = account.getReceivertServerUrl()
				+ "rcv_get_service.ctl";
		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");
		resultMap.put("ISREGISTER", "Y");
		
		String authKey;
		try {
			authKey = getAuthKey(c, account.getCuid(), account.getPsid(),
					account.getReceivertServerUrl(), account.getPnsid());
		} catch (Exception e) {
			resultMap.put("RESULT_CODE", "400");
			resultMap.put("RESULT_MSG", "인증키 오류: " + e.getMessage());
			return resultMap;
		}

		// request parameter 생성
		Map<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("AUTHKEY", authKey);
		jsonParams.put("PSID", account.getPsid());
		jsonParams.put("APP_ID", account.getAppId());
		jsonParams.put("CUID", account.getCuid());
		jsonParams.put("DEVICE_ID", account.getDeviceId());
		jsonParams.put("DEVICE_TYPE", account.getDeviceType());
		jsonParams.put("PNSID", account.getPnsid());
		jsonParams.put("PHONENUM", account.getPhoneNum());

		// 단말정보
		try {
			// The device fields share one try: if getApplictionVersion throws, DEVICE_MD and
			// OS_VER already put are overwritten with "UNKNOWN" as well, and APNS_MODE is never
			// put.
			jsonParams.put("DEVICE_MD", Build.MODEL);
			jsonParams.put("OS_VER", String.valueOf(Build.VERSION.SDK_INT));
			jsonParams.put("APP_VER", PushUtils.getApplictionVersion(c));
            jsonParams.put("APNS_MODE", "UNKNOWN");
		} catch (Exception e1) {
			jsonParams.put("DEVICE_MD", "UNKNOWN");
			jsonParams.put("OS_VER", "UNKNOWN");
			jsonParams.put("APP_VER", "UNKNOWN");
		}
		// 타임아웃 적용한 Http통신 객체를 생성
		try {
			PushNetworkManager networkManager = new PushNetworkManager();
			networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
			final String data = networkManager.post(url, jsonParams, c);

			// checkHeader sets RESULT_CODE first, turning "0000" into "200"; the Gson parse below
			// reads the same text again for ISREGISTERED.
			checkHeader(data, resultMap);
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(data);

			JsonObject jsonObject = element.getAsJsonObject();

			JsonObject header = jsonObject.getAsJsonObject("HEADER");
			JsonArray body = jsonObject.getAsJsonArray("BODY");

			// ISREGISTERED 값: Y, C, N
			DateUtils dateUtils = new DateUtils();
			// Only a "0000" header reads BODY[0].ISREGISTERED. For "Y" and "C" the PSID is stored
			// again, taken from the PushServiceInfo or, when that is empty, from storage, and the
			// key "0" gets the first eight characters of DateUtils.getCurrentTime2(); any other
			// value empties that channel's PSID and sets "0" to "0" before reporting "N".
			if(header.get("RESULT_CODE").getAsString().trim().equals("0000")){
				JsonObject resultObj = body.get(0).getAsJsonObject();

				if(resultObj.get("ISREGISTERED").getAsString().equals("Y")) {
					String regId = account.getPsid();
					if(TextUtils.isEmpty(regId))
						regId = PushUtils.getStringFromStorage("UPNS_PSID", c);

					// For GCM the UPNS fallback just above is discarded and the PSID is looked up
					// again under GCM_PSID.
					if(account.getPnsid().equals("GCM")){
						regId = account.getPsid();
						if(TextUtils.isEmpty(regId))
							regId = PushUtils.getStringFromStorage("GCM_PSID", c);
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
						PushUtils.setStringToStorage("GCM_PSID", regId, c);
					}else{
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
						PushUtils.setStringToStorage("UPNS_PSID", regId, c);
					}
					resultMap.put("ISREGISTER", "Y");
				}

				else if ( resultObj.get("ISREGISTERED").getAsString().equals("C") ){
					String regId = account.getPsid();
					if(TextUtils.isEmpty(regId))
						regId = PushUtils.getStringFromStorage("UPNS_PSID", c);

					if(account.getPnsid().equals("GCM")){
						regId = account.getPsid();
						if(TextUtils.isEmpty(regId))
							regId = PushUtils.getStringFromStorage("GCM_PSID", c);
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
						PushUtils.setStringToStorage("GCM_PSID", regId, c);
					}else{
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
						PushUtils.setStringToStorage("UPNS_PSID", regId, c);
					}
					resultMap.put("ISREGISTER", "C");
				}
				
				else {
					if(account.getPnsid().equals("GCM")){
						PushUtils.setStringToStorage("0", "0", c);
						PushUtils.setStringToStorage("GCM_PSID", "", c);
					}else{
						PushUtils.setStringToStorage("0", "0", c);
						PushUtils.setStringToStorage("UPNS_PSID", "", c);
					}
					resultMap.put("ISREGISTER", "N");
				}
			} else{
				// For any other header code, RESULT_CODE is overwritten with the untrimmed server
				// code and RESULT_MSG gets RESULT_BODY as JSON text, quotes included for a string.
				resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString());
				resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());
			}

		} catch (IOException e) {
			resultMap.put("RESULT_CODE", "300");
			resultMap.put("RESULT_MSG", e.getMessage());
			return resultMap;
		}catch (Exception e) {
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", e.getMessage());
			return resultMap;
		}

		return resultMap;
	}

	/**
	 * gcm서버로부터 받은 psid를 이용해 푸시서버에 수신단말을 등록한다.
	 * 
	 * @param c
	 *            The Context.
	 * @param acc
	 *            The Account.
	 * @return
	 */
	private Map<String, String> regPushService(final Context c, Object acc) {
		// Registers the device at rcv_register_service.ctl, except for a non-GCM account that
		// already has a PSID: that one only fetches an auth key, starts the push service and
		// reports success without the register request. The server URL is the stored
		// RECEIVER_SERVER_URL, falling back to the PushServiceInfo's. The result holds
		// RESULT_CODE, RESULT_MSG and, on success, AUTHKEY.
		PushServiceInfo account = (PushServiceInfo) acc;

		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");
		

		// A GCM account cannot register without its token and fails with "600" before any network
		// call; a UPNS account may arrive without a PSID, because the UPNS path stores the PSID
		// the server returns.
		if(TextUtils.isEmpty(account.getPsid()) && account.getPnsid().equals("GCM")){
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", "\"token is empty\"");
			return resultMap;
		}

		PushLog.i(TAG, "registering device (regId = "
				+ account.getPsid() + ")");
		String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, account.getReceivertServerUrl());
		String temp_url = serverUrl + "rcv_register_service.ctl";
		String cuid = account.getCuid();

		// Without a CUID or without a PSID the device registers as "GUEST", and that value is used
		// both for the key request and for the CUID parameter; for example cuid "user1" with no
		// PSID registers as "GUEST".
		if (TextUtils.isEmpty(cuid)
				|| TextUtils.isEmpty(account.getPsid())) {
			cuid = "GUEST";
		}

		// 인증키 요청
		String authKey;
		try {
			// A key failure returns "400" at once, which lets pushServiceTask clear the cached key
			// and rerun the whole task.
			authKey = getAuthKey(c, cuid, account.getPsid(),
					serverUrl, account.getPnsid());
		} catch (Exception e) {
			resultMap.put("RESULT_CODE", "400");
			resultMap.put("RESULT_MSG", "인증키 오류: " + e.getMessage());
			return resultMap;
		}

		// GCM 이거나 psid 가 없는 경우에만 등록 요청
		if(account.getPnsid().equals("GCM")
				|| account.getPsid() == null || account.getPsid().equals("")) {
			// request parameter 생성
			Map<String, String> jsonParams = new HashMap<String, String>();
			jsonParams.put("AUTHKEY", authKey);
			jsonParams.put("APP_ID", account.getAppId());
			jsonParams.put("CUID", cuid);
			jsonParams.put("DEVICE_ID", account.getDeviceId());
			jsonParams.put("DEVICE_TYPE", account.getDeviceType());
			jsonParams.put("PNSID", account.getPnsid());
			jsonParams.put("PSID", account.getPsid());
			jsonParams.put("PHONENUM", account.getPhoneNum());
			jsonParams.put("CNAME", account.getCname());
			// 단말정보
			try {
				jsonParams.put("DEVICE_MD", Build.MODEL);
				jsonParams.put("OS_VER", String.valueOf(Build.VERSION.SDK_INT));
				jsonParams.put("APP_VER", PushUtils.getApplictionVersion(c));
			} catch (Exception e1) {
				jsonParams.put("DEVICE_MD", "UNKNOWN");
				jsonParams.put("OS_VER", "UNKNOWN");
				jsonParams.put("APP_VER", "UNKNOWN");
			}

			// As the server might be down, we will retry it a couple times.

			long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
			// At most two attempts. Only an exception (network, parse or missing field) leads to
			// another attempt; any parsed reply, success or not, ends the loop with break.
			// Example: a first attempt that times out sleeps 2000 to 2999 ms, then the second
			// attempt's outcome is final, and a second exception gives "600".
			for (int i = 1; i <= DEFAULT_MAX_ATTEMPTS; i++) {
				try {
					PushLog.d(TAG, "Attempt #" + i + " to register");

					// 타임아웃 적용한 Http통신 객체를 생성
					PushNetworkManager networkManager = new PushNetworkManager();
					networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
					final String data = networkManager.post(temp_url, jsonParams, c);

					PushLog.d(TAG, "#### 푸쉬서비스 등록 요청 응답값:");
					checkHeader(data, resultMap);
					JsonParser parser = new JsonParser();
					JsonElement element = parser.parse(data);

					JsonObject jsonObject = element.getAsJsonObject();

					JsonObject header = jsonObject.getAsJsonObject("HEADER");
					JsonArray body = jsonObject.getAsJsonArray("BODY");

					// checkHeader has already put "200" or the server code into resultMap; on
					// "0000" the code below also needs BODY[0] with AUTHKEY and PSID, and a
					// missing one throws into the catch and counts as a failed attempt.
					if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
						JsonObject resultObj = body.get(0).getAsJsonObject();
						String auth_key = resultObj.get("AUTHKEY")
								.getAsString();
						String object_id = resultObj.get("PSID").getAsString();



						
						// 수신 일자 초기화
						DateUtils dateUtils = new DateUtils();

						// GCM stores the token it registered with as GCM_PSID, while a UPNS-type
						// PNSID stores the PSID returned in the reply; a non-GCM PNSID for which
						// PushUtils.isUpns is false stores neither.
						if (account.getPnsid().equals("GCM")) {
							PushUtils.setStringToStorage("GCM_PSID",
									account.getPsid(), c);
							PushUtils.setStringToStorage("0",
									dateUtils.getCurrentTime2().substring(0, 8), c);
						} else if (PushUtils.isUpns(account.getPnsid())) {
							// The previous UPNS_PSID is read before being overwritten so the
							// reconnect choice below can tell whether the server handed out a
							// different PSID.
							String currentPSID = PushUtils.getStringFromStorage("UPNS_PSID", c.getApplicationContext(), null);
							PushUtils.setStringToStorage("UPNS_PSID", object_id, c.getApplicationContext());
							PushUtils.setStringToStorage("0",
									dateUtils.getCurrentTime2().substring(0, 8), c);

							String upns_server_ip = null;
							String upns_server_port = null;

							String pre_upns_server_ip = null;
							String pre_upns_server_port = null;

							// UPNSIP, PORT, PRE_UPNSIP and PRE_PORT are each optional; unless both
							// UPNSIP and PORT are present, the stored server URL and the
							// connection are left as they are.
							if (resultObj.has("UPNSIP")) {
								upns_server_ip = resultObj.get("UPNSIP").getAsString();
							}
							if (resultObj.has("PORT")) {
								upns_server_port = resultObj.get("PORT").getAsString();
							}

							if (resultObj.has("PRE_UPNSIP")) {
								pre_upns_server_ip = resultObj.get("PRE_UPNSIP").getAsString();
							}
							if (resultObj.has("PRE_PORT")) {
								pre_upns_server_port = resultObj.get("PRE_PORT").getAsString();
							}
							PushLog.i("UPNS IP", "upnServerUrl tcp://" + upns_server_ip + ":" + upns_server_port);
							PushLog.i("UPNS IP", "preUpnServerUrl tcp://" + pre_upns_server_ip + ":" + pre_upns_server_port);

							if (upns_server_ip != null && upns_server_port != null) {
								upns_server_ip = upns_server_ip.replaceAll("tcp://", "").replaceAll("tcp//", "");

								String beforeUrl = PushUtils.getStringFromStorage("UPNS_SERVER_URL", c, null);
								String changeUrl = "tcp://" +upns_server_ip + ":" + upns_server_port;
								PushUtils.setStringToStorage("UPNS_SERVER_URL", changeUrl, c);
								// The reconnect target is built from PRE_UPNSIP and PRE_PORT, not
								// from the new address just stored.
								String upnServerUrl = "tcp://" + pre_upns_server_ip + ":" + pre_upns_server_port;
								// Exactly one action is taken, checked in this order: no earlier
								// UPNS_SERVER_URL starts the push service; a non-empty stored PSID
								// that differs from the new one reconnects with CHANGED_PSID; a
								// changed address reconnects with CHANGED_UPNS_URL; otherwise
								// RECONNECT_IF_NECESSARY is sent. Example: same PSID but a new
								// host in the reply gives CHANGED_UPNS_URL.
								if (TextUtils.isEmpty(beforeUrl)) {
									// Empty is First
									PushLog.e("UPNS IP", "#### call startPushService");
									PushManager.getInstance().startPushService(c);
								} else if (!TextUtils.isEmpty(currentPSID) && !currentPSID.equals(object_id)) {
									PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_PSID)");
									UPNSJobService.getInstance().actionReconnect(c, "CHANGED_PSID", upnServerUrl);
								} else if (!beforeUrl.equals(changeUrl)){
									PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_UPNS_URL)");
									UPNSJobService.getInstance().actionReconnect(c, "CHANGED_UPNS_URL", upnServerUrl);
								} else {
									PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: RECONNECT_IF_NECESSARY)");
									UPNSJobService.getInstance().actionReconnect(c, "RECONNECT_IF_NECESSARY", upnServerUrl);
								}
							}
						}

						// push type 설정(ALL)에 따라 CUID 저장
						if (!PushManager.getInstance().getPushConfigInfo(c).getPropertyPushType().equals("ALL")) {
							// CUID is saved for every PNSID unless the configured push type is
							// "ALL"; with "ALL", only a non-GCM registration saves it, in the else
							// branch.
							PushUtils.setStringToStorage("CUID", account.getCuid(), c.getApplicationContext());
						} else {
							if (!account.getPnsid().equals("GCM")) {
								PushUtils.setStringToStorage("CUID", account.getCuid(), c.getApplicationContext());
							}
						}

						resultMap.put("RESULT_CODE", "200");
						resultMap.put("RESULT_MSG", "SUCCESS");
						// AUTHKEY here is the one from the register reply's BODY, not the key
						// fetched before the request.
						resultMap.put("AUTHKEY", auth_key);

						break;
					} else {
						resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString());
						resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());

						break;
					}

				} catch (Exception e) {
					// The last attempt gives up with "600" and the exception message; earlier ones
					// sleep the current backoff, then double it, with no upper bound in this
					// method.
					if (i == DEFAULT_MAX_ATTEMPTS) {
						resultMap.put("RESULT_CODE", "600");
						resultMap.put("RESULT_MSG", "\"푸시 등록 오류가 발생: " + e.getMessage() + "\"");
						break;
					}
					try {
						Thread.sleep(backoff);
					} catch (InterruptedException e1) {
						// An interrupted sleep restores the thread's interrupt status and marks
						// the result "600"; the loop still goes on to its next attempt, whose
						// outcome replaces that code.
						Thread.currentThread().interrupt();
						resultMap.put("RESULT_CODE", "600");
						resultMap.put("RESULT_MSG", "\"푸시 등록 오류가 발생\"");
					}
					// increase backoff exponentially
					backoff *= 2;
				}
			}
			// Whatever the outcome, the cached key for this PNSID is emptied once the register
			// path ends, so the next request fetches a new key.
			PushUtils.setVariable(c, account.getPnsid().equals("GCM") ? "GCM_AUTHKEY" : "UPNS_AUTHKEY", "");
		} else {
			resultMap.put("RESULT_CODE", "200");
			resultMap.put("RESULT_MSG", "SUCCESS");
			resultMap.put("AUTHKEY", authKey);
			PushManager.getInstance().startPushService(c);
			return resultMap;
		}

		return resultMap;
	}
	/**
	 * Registers device and user in one request to new_rcv_register_service_and_user.ctl, the work
	 * behind task 13. Unlike regPushService it always sends the request, fetches its key with
	 * getAuthKey2 inside the retry loop, and keeps retrying exceptions up to the limit set by
	 * PushConstants.MAX_ATTEMPTS; any parsed reply returns straight from inside the loop.
	 */
	private Map<String, String> regServiceAndUser(final Context c, Object acc) {
		PushServiceInfo account = (PushServiceInfo) acc;
		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");

		// As in regPushService, a GCM account without its token fails with "600" before any
		// request.
		if (TextUtils.isEmpty(account.getPsid())
				&& account.getPnsid().equals("GCM")) {
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", "\"token is empty\"");
			return resultMap;
		}

		String serverUrl = PushUtils.getStringFromStorage(
				"RECEIVER_SERVER_URL", c,
				account.getReceivertServerUrl());

		String temp_url = serverUrl
				+ "new_rcv_register_service_and_user.ctl";

		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

		// PushConstants.MAX_ATTEMPTS sets the limit: "auto" means Integer.MAX_VALUE, so exceptions
		// keep being retried; a number such as "5" allows five attempts; anything unparsable falls
		// back to 2.
		int defaultMaxAttempt = DEFAULT_MAX_ATTEMPTS;
		try {
			// string ('auto') to int
			defaultMaxAttempt = "auto".equals(PushConstants.MAX_ATTEMPTS) ? Integer.MAX_VALUE : Integer.parseInt(PushConstants.MAX_ATTEMPTS);
		}catch (NumberFormatException nfe){
			// 숫자로 설정되어있지 않으면 기본값 사용
			PushLog.d(TAG, "retry-regist-count check!!");
			defaultMaxAttempt = DEFAULT_MAX_ATTEMPTS;
		}

		// Each failed attempt waits, then the wait doubles up to MAX_BACKOFF_MILLI_SECONDS.
		// Example with a first wait of 2500 ms: sleeps of 2500, 5000, 10000, 20000, 40000 and
		// 80000, then 120000 for every later attempt.
		for (int i = 1; i <= defaultMaxAttempt; i++) {
			try {
				// A failed key request throws and counts as a failed attempt, so task 13 reports
				// "600" rather than "400" for it; because getAuthKey2 empties the stored key on
				// failure, the next attempt asks the server again.
				PushLog.d(TAG, "Attempt registerServiceAndUser#" + i + " to register");
				// 인증키 요청
				String authKey = getAuthKey2(c, account.getCuid(),
						account.getPsid(), serverUrl, account.getPnsid());

				// request parameter 생성
				Map<String, String> jsonParams = new HashMap<String, String>();
				jsonParams.put("AUTHKEY", authKey);
				jsonParams.put("APP_ID", account.getAppId());
				jsonParams.put("DEVICE_ID", account.getDeviceId());
				jsonParams.put("DEVICE_TYPE", account.getDeviceType());
				jsonParams.put("PNSID", account.getPnsid());
				jsonParams.put("PSID", account.getPsid());
				jsonParams.put("PHONENUM", account.getPhoneNum());
				// 단말정보
				jsonParams.put("DEVICE_MD", Build.MODEL);
				jsonParams.put("OS_VER", String.valueOf(Build.VERSION.SDK_INT));
				jsonParams.put("APP_VER", PushUtils.getApplictionVersion(c));

							// CNAME and CUID are URL-encoded as UTF-8, so a CUID of "a b" is sent
							// as "a+b"; if encoding throws, both raw values are sent instead.
							try {
								jsonParams.put("CNAME",URLEncoder.encode(account.getCname(), "utf-8"));
								jsonParams.put("CUID",URLEncoder.encode(account.getCuid(), "utf-8"));
							}catch (Exception e){
								jsonParams.put("CNAME",account.getCname());
								jsonParams.put("CUID",account.getCuid());
							}


				// 타임아웃 적용한 Http통신 객체를 생성
				PushNetworkManager networkManager = new PushNetworkManager();
				networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
				final String data = networkManager.post(temp_url,jsonParams, c);
				checkHeader(data, resultMap);

				PushLog.d(TAG, "#### regServiceAndUser: 푸쉬서비스 등록 and 사용자 등록 요청 응답값:");

				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(data);

				JsonObject jsonObject = element.getAsJsonObject();

				JsonObject header = jsonObject.getAsJsonObject("HEADER");
				JsonArray body = jsonObject.getAsJsonArray("BODY");

				if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
					JsonObject resultObj = body.get(0).getAsJsonObject();
					String auth_key = resultObj.get("AUTHKEY").getAsString();
					String object_id = resultObj.get("PSID").getAsString();


					DateUtils dateUtils = new DateUtils();
					if (account.getPnsid().equals("GCM")) {
						PushUtils.setStringToStorage("GCM_PSID", account.getPsid(), c);
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
					} else if (PushUtils.isUpns(account.getPnsid())) {
						String currentPSID = PushUtils.getStringFromStorage("UPNS_PSID", c.getApplicationContext(), null);
						PushUtils.setStringToStorage("UPNS_PSID", object_id, c.getApplicationContext());
						PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);

						String upns_server_ip = null;
						String upns_server_port = null;

						String pre_upns_server_ip = null;
						String pre_upns_server_port = null;

						if (resultObj.has("UPNSIP")) {
							upns_server_ip = resultObj.get("UPNSIP").getAsString();
						}
						if (resultObj.has("PORT")) {
							upns_server_port = resultObj.get("PORT").getAsString();
						}

						if (resultObj.has("PRE_UPNSIP")) {
							pre_upns_server_ip = resultObj.get("PRE_UPNSIP").getAsString();
						}
						if (resultObj.has("PRE_PORT")) {
							pre_upns_server_port = resultObj.get("PRE_PORT").getAsString();
						}
						PushLog.i("UPNS IP", "upnServerUrl tcp://" + upns_server_ip + ":" + upns_server_port);
						// Same address rules as in regPushService: UPNSIP and PORT must both be
						// present, the stored URL is replaced before the choice, and the reconnect
						// goes to the PRE_UPNSIP/PRE_PORT address.
						if (upns_server_ip != null && upns_server_port != null) {
							upns_server_ip = upns_server_ip.replaceAll("tcp://", "").replaceAll("tcp//", "");

							String beforeUrl = PushUtils.getStringFromStorage("UPNS_SERVER_URL", c, null);
							String changeUrl = "tcp://" +upns_server_ip + ":" + upns_server_port;
							PushUtils.setStringToStorage("UPNS_SERVER_URL", changeUrl, c);

							String preUpnServerUrl = "tcp://" + pre_upns_server_ip + ":" + pre_upns_server_port;
							if (TextUtils.isEmpty(beforeUrl)) {
								// Empty is First
								PushLog.e("UPNS IP", "#### call startPushService");
								PushManager.getInstance().startPushService(c);
							} else if (!TextUtils.isEmpty(currentPSID) && !currentPSID.equals(object_id)) {
								PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_PSID)");
								UPNSJobService.getInstance().actionReconnect(c, "CHANGED_PSID", preUpnServerUrl);
							} else if (!beforeUrl.equals(changeUrl)){
								PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_UPNS_URL)");
								UPNSJobService.getInstance().actionReconnect(c, "CHANGED_UPNS_URL", preUpnServerUrl);
							} else {
								PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: RECONNECT_IF_NECESSARY)");
								// Unlike the other branches, RECONNECT_IF_NECESSARY is posted to
								// the main looper and runs 100 ms later instead of on this
								// background thread.
								new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
									@Override
									public void run() {
										UPNSJobService.getInstance().actionReconnect(c, "RECONNECT_IF_NECESSARY", preUpnServerUrl);
									}
								}, 100);
							}
						}
					}
					if (!PushManager.getInstance().getPushConfigInfo(c).getPropertyPushType().equals("ALL")) {
						PushUtils.setStringToStorage("CUID", account.getCuid(), c.getApplicationContext());
					} else {
						if (!account.getPnsid().equals("GCM")) {
							PushUtils.setStringToStorage("CUID", account.getCuid(), c.getApplicationContext());
						}
					}

					PushLog.d(TAG, "#### regServiceAndUser: 정상등록 등록아이디:"+account.getCuid());
					resultMap.put("RESULT_CODE", "200");
					resultMap.put("RESULT_MSG", "SUCCESS");
					// AUTHKEY is added only when the reply's value is non-empty; a missing AUTHKEY
					// field would already have thrown above and been retried.
					if (TextUtils.isEmpty(auth_key)) {
						return resultMap;
					}
					resultMap.put("AUTHKEY", auth_key);
					return resultMap;
				} else {
					// A reply with any other code returns at once, without retry, carrying the
					// server code and RESULT_BODY as JSON text.
					PushLog.d(TAG, "#### regServiceAndUser: 등록 실패 등록아이디:"+account.getCuid());
					resultMap.put("RESULT_CODE",
							header.get("RESULT_CODE").getAsString());
					resultMap.put("RESULT_MSG", header.get("RESULT_BODY")
							.toString());
					return resultMap;
				}
			} catch (IllegalArgumentException e) {
				// An IllegalArgumentException ends the loop at once with "600" instead of being
				// retried; every other exception is retried until the last attempt.
				e.printStackTrace();
				resultMap.put("RESULT_CODE", "600");
				resultMap.put("RESULT_MSG", "\"사용자 등록 내부 오류 발생: " + e.getMessage() + "\"");
				break;
			} catch (Exception e) {
				e.printStackTrace();
				if (i == defaultMaxAttempt) {
					resultMap.put("RESULT_CODE", "600");
					resultMap.put("RESULT_MSG", "\"사용자 등록 내부 오류 발생: " + e.getMessage() + "\"");
					break;
				}
				try {
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					// As in regPushService, the interrupt status is restored and "600" set, but
					// the loop continues and a later attempt's outcome replaces it.
					Thread.currentThread().interrupt();
					resultMap.put("RESULT_CODE", "600");
					resultMap.put("RESULT_MSG", "\"사용자 등록 내부 오류 발생\"");
				}
				// increase backoff exponentially
				backoff *= 2;
				if(backoff >= MAX_BACKOFF_MILLI_SECONDS){
					backoff = MAX_BACKOFF_MILLI_SECONDS;
				}
			}
		}

		// Reached only after a break or after the attempts run out; success and server replies
		// return from inside the loop.
		return resultMap;
	}

	/**
	 * 푸시서버에 등록된 수신단말을 해제한다.
	 * 
	 * @param c
	 *            The Context.
	 * @param acc
	 *            The Context.
	 * @return
	 */
	private Map<String, String> unregPushService(Context c, Object acc) {
		// Deletes the device's service registration at rcv_delete_service.ctl; the PSID is the
		// PushServiceInfo's or, when empty, the stored UPNS_PSID, replaced by GCM_PSID for GCM.
		PushServiceInfo account = (PushServiceInfo) acc;
		String regId = account.getPsid();
		if(TextUtils.isEmpty(regId)) {
			regId = PushUtils.getStringFromStorage("UPNS_PSID", c);

			if(account.getPnsid().equals("GCM")){
				regId = PushUtils.getStringFromStorage("GCM_PSID", c);
			}
		}

		String serverUrl =  PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, account.getReceivertServerUrl());

		String temp_url = serverUrl + "rcv_delete_service.ctl";

		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");

		// With no PSID anywhere there is nothing to delete, so it reports success without a key
		// request or network call.
		if(TextUtils.isEmpty(regId))
			return resultMap;

        String authKey;
        try {
            authKey = getAuthKey(c, account.getCuid(), regId,
                    serverUrl, account.getPnsid());
        } catch (Exception e) {
            resultMap.put("RESULT_CODE", "400");
            resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
            return resultMap;
        }

        try {
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);
            jsonParams.put("PSID", regId);
            jsonParams.put("APP_ID", account.getAppId());
            jsonParams.put("CUID", account.getCuid());
            jsonParams.put("DEVICE_ID", account.getDeviceId());
            // DEVICE_TYPE is always "A" here, whatever the PushServiceInfo holds.
            jsonParams.put("DEVICE_TYPE", "A");
            jsonParams.put("PNSID", account.getPnsid());
            jsonParams.put("PHONENUM", account.getPhoneNum());

            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(temp_url, jsonParams, c);
            checkHeader(data, resultMap);

            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);

            JsonObject jsonObject = element.getAsJsonObject();

            JsonObject header = jsonObject.getAsJsonObject("HEADER");

            if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {

                // On success this channel's PSID and the "0" key are reset, and the stored CUID is
                // emptied only when the other channel's PSID is empty too; for example, removing
                // GCM while UPNS_PSID is still set keeps the CUID.
                if (account.getPnsid().equals("GCM")) {
                    PushUtils.setStringToStorage("0", "0", c);
                    PushUtils.setStringToStorage("GCM_PSID", "", c);
                    if (PushUtils.getStringFromStorage("UPNS_PSID", c).equals(""))
                        PushUtils.setStringToStorage("CUID", "", c);
                } else {
                    PushUtils.setStringToStorage("0", "0", c);
                    PushUtils.setStringToStorage("UPNS_PSID", "", c);
                    if (PushUtils.getStringFromStorage("GCM_PSID", c).equals(""))
                        PushUtils.setStringToStorage("CUID", "", c);
                }

            } else {
                resultMap.put("RESULT_CODE",
                        header.get("RESULT_CODE").getAsString());
                resultMap
                        .put("RESULT_MSG", header.get("RESULT_BODY").toString());
            }

        } catch (IOException e) {
            resultMap.put("RESULT_CODE", "300");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        } catch (Exception e) {
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        }

        return resultMap;
    }

    /**
     * 사용자 등록
     *
     * @param c
     * @param acc
     * @return
     */
    private Map<String, String> regPushUser(final Context c, Object acc) {
        // Registers the user for this device at rcv_register_user.ctl, taking the PSID from the
        // PushServiceInfo or storage as unregPushService does; the CUID is sent URL-encoded as
        // given, with no GUEST substitute.
        PushServiceInfo account = (PushServiceInfo) acc;
        String regId = account.getPsid();
        if (TextUtils.isEmpty(regId)) {
            regId = PushUtils.getStringFromStorage("UPNS_PSID",
                    c.getApplicationContext());
            if(account.getPnsid().equals("GCM")){
                regId = PushUtils.getStringFromStorage("GCM_PSID",
                        c.getApplicationContext());
            }
        }
        String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, account.getReceivertServerUrl());
        String temp_url = serverUrl + "rcv_register_user.ctl";
        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");

        // 인증키 요청
        String authKey;
        try {
            // A key failure returns "400" without sending the request.
            authKey = getAuthKey(c, account.getCuid(), regId, serverUrl, account.getPnsid());
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "400");
            resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
            return resultMap;
        }

        // request parameter 생성
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("AUTHKEY", authKey);
        jsonParams.put("PSID", regId);
        jsonParams.put("APP_ID", account.getAppId());
        jsonParams.put("DEVICE_ID", account.getDeviceId());
        jsonParams.put("DEVICE_TYPE", account.getDeviceType());
        jsonParams.put("PNSID", account.getPnsid());
        jsonParams.put("PHONENUM", account.getPhoneNum());
        try {
            jsonParams.put("CNAME",URLEncoder.encode(account.getCname(), "utf-8"));
            jsonParams.put("CUID",URLEncoder.encode(account.getCuid(), "utf-8"));
        }catch (Exception e){
            jsonParams.put("CNAME",account.getCname());
            jsonParams.put("CUID",account.getCuid());
        }

        try {
            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(temp_url, jsonParams, c);
            checkHeader(data, resultMap);

            PushLog.d(TAG, "#### 사용자 등록:" + data);
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);

            JsonObject jsonObject = element.getAsJsonObject();

            JsonObject header = jsonObject.getAsJsonObject("HEADER");
            JsonArray body = jsonObject.getAsJsonArray("BODY");

            // On "0000", CUID is saved under the same push-type rule as the service registrations.
            // Only with push type "ALL" and a non-GCM, UPNS-type PNSID does this also store the
            // PSID and run the UPNS address and reconnect handling; the PSID stored and compared
            // is the one sent in the request, not one from the reply.
            if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
                DateUtils dateUtils = new DateUtils();
                // push type 설정(ALL)에 따라 CUID 저장
                if (!PushManager.getInstance().getPushConfigInfo(c).getPropertyPushType().equals("ALL")) {
                    PushUtils.setStringToStorage("CUID", account.getCuid(), c);
                } else {
                    if (!account.getPnsid().equals("GCM")) {
                        PushUtils.setStringToStorage("CUID", account.getCuid(), c);
                        // BODY[0] is read only in this branch, so other push types do not need a
                        // BODY array in the reply.
                        JsonObject resultObj = body.get(0).getAsJsonObject();
                        if (PushUtils.isUpns(account.getPnsid())) {
                            String currentPSID = PushUtils.getStringFromStorage("UPNS_PSID", c.getApplicationContext(), null);
                            PushUtils.setStringToStorage("UPNS_PSID", regId, c.getApplicationContext());
                            PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);

                            String upns_server_ip = null;
                            String upns_server_port = null;

                            String pre_upns_server_ip = null;
                            String pre_upns_server_port = null;

                            if (resultObj.has("UPNSIP")) {
                                upns_server_ip = resultObj.get("UPNSIP").getAsString();
                            }
                            if (resultObj.has("PORT")) {
                                upns_server_port = resultObj.get("PORT").getAsString();
                            }

                            if (resultObj.has("PRE_UPNSIP")) {
                                pre_upns_server_ip = resultObj.get("PRE_UPNSIP").getAsString();
                            }
                            if (resultObj.has("PRE_PORT")) {
                                pre_upns_server_port = resultObj.get("PRE_PORT").getAsString();
                            }
                            PushLog.i("UPNS IP", "upnServerUrl tcp://" + upns_server_ip + ":" + upns_server_port);

                            if (upns_server_ip != null && upns_server_port != null) {
                                upns_server_ip = upns_server_ip.replaceAll("tcp://", "").replaceAll("tcp//", "");

                                String beforeUrl = PushUtils.getStringFromStorage("UPNS_SERVER_URL", c, null);
                                String changeUrl = "tcp://" +upns_server_ip + ":" + upns_server_port;
                                PushUtils.setStringToStorage("UPNS_SERVER_URL", changeUrl, c);
                                String preUpnServerUrl = "tcp://" + pre_upns_server_ip + ":" + pre_upns_server_port;
                                if (TextUtils.isEmpty(beforeUrl)) {
                                    // Empty is First
                                    PushLog.e("UPNS IP", "#### call startPushService");
                                    PushManager.getInstance().startPushService(c);
                                } else if (!TextUtils.isEmpty(currentPSID) && !currentPSID.equals(regId)) {
                                    PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_PSID)");
                                    UPNSJobService.getInstance().actionReconnect(c, "CHANGED_PSID", preUpnServerUrl);
                                } else if (!beforeUrl.equals(changeUrl)){
                                    PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: CHANGED_UPNS_URL)");
                                    UPNSJobService.getInstance().actionReconnect(c, "CHANGED_UPNS_URL", preUpnServerUrl);
                                } else {
                                    PushLog.e("UPNS IP", "#### call actionReconnect (CAUSE: RECONNECT_IF_NECESSARY)");
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            UPNSJobService.getInstance().actionReconnect(c, "RECONNECT_IF_NECESSARY", preUpnServerUrl);
                                        }
                                    }, 100);
                                }
                            }
                        }
                    }
                }

                // The "0" key gets the first eight characters of DateUtils.getCurrentTime2() on
                // success and "0" on a server error code.
                PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c); // TODO:불필요
                PushUtils.setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
            } else {
                resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString());
                resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());
                PushUtils.setStringToStorage("0", "0", c); // TODO:불필요
                PushUtils.setStringToStorage("0", "0", c);
            }
        } catch (IOException e) {
            resultMap.put("RESULT_CODE", "300");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        }

        return resultMap;
    }

    /**
     * 사용자 등록 해제
     *
     * @param c
     * @param acc
     * @return
     */
    private Map<String, String> unregPushUser(Context c, Object acc) {
        // Detaches the user by sending the same rcv_register_user.ctl request with CUID "GUEST",
        // an empty PHONENUM and an empty GROUPSEQ; on success the stored CUID becomes "GUEST". The
        // URL comes from the PushServiceInfo directly, not from the stored RECEIVER_SERVER_URL.
        PushServiceInfo account = (PushServiceInfo) acc;
        String regId = account.getPsid();

        if (TextUtils.isEmpty(regId)) {
            regId = PushUtils.getStringFromStorage("UPNS_PSID", c);
            if(account.getPnsid().equals("GCM")){
                regId = PushUtils.getStringFromStorage("GCM_PSID", c);
            }
        }

        String temp_url = account.getReceivertServerUrl() + "rcv_register_user.ctl";

        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");

        // 인증키 요청
        String authKey;
        try {
            authKey = getAuthKey(c, account.getCuid(), regId,
                    account.getReceivertServerUrl(), account.getPnsid());
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "400");
            resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
            return resultMap;
        }

        // request parameter 생성
        try {
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);

            jsonParams.put("PSID", regId);
            jsonParams.put("APP_ID", account.getAppId());
            jsonParams.put("CUID", "GUEST");
            jsonParams.put("DEVICE_ID", account.getDeviceId());
            jsonParams.put("DEVICE_TYPE", account.getDeviceType());
            jsonParams.put("PNSID", account.getPnsid());
            jsonParams.put("PHONENUM", "");
            jsonParams.put("GROUPSEQ", "");

            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(temp_url, jsonParams, c);
            checkHeader(data, resultMap);

            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);

            JsonObject jsonObject = element.getAsJsonObject();
            JsonObject header = jsonObject.getAsJsonObject("HEADER");

            if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
                DateUtils dateUtils = new DateUtils();
                PushUtils.setStringToStorage("CUID", "GUEST", c);
                PushUtils
                        .setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
                PushUtils
                        .setStringToStorage("0", dateUtils.getCurrentTime2().substring(0, 8), c);
            } else {
                resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString().trim());
                resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());
            }

            PushLog.d(TAG, "########## unreg user success.");
        } catch (IOException e) {
            resultMap.put("RESULT_CODE", "300");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");

        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        }
        return resultMap;
    }

    /**
     * 메시지 송신 확인
     *
     * @param c
     * @param acc
     * @return
     */
    private Map<String, String> sentMsgAck(Context c, Object acc) {
        // Reports a received message to rcv_register_sent_ack.ctl from the fields of a
        // ReadMessageInfo. It sends no auth key and sets no timeout, leaving PushNetworkManager's
        // own default.
        ReadMessageInfo account = (ReadMessageInfo) acc;
        String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, account.getReceivertServerUrl());
        String temp_url = serverUrl + "rcv_register_sent_ack.ctl";
        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");

        // request parameter 생성
        Map<String, String> jsonParams = new HashMap<String, String>();

        jsonParams.put("SEQNO", account.getSeqNo());
        jsonParams.put("CUID", account.getCuid());
        jsonParams.put("APP_ID", account.getAppId());
        jsonParams.put("PSID", account.getPsid());
        jsonParams.put("PNSID", account.getPnsid());
        jsonParams.put("SENDDATE", account.getSendDate());
        jsonParams.put("SENDERCODE", account.getSenderCode());
        jsonParams.put("STATUS_KIND", account.getStatus());
        jsonParams.put("DB_IN", account.getDbIn());
        jsonParams.put("DEVICE_ID", PushUtils.getDeviceId(c));

        try {
            // Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();

            final String data = networkManager.post(temp_url, jsonParams, c);
            // Only checkHeader reads the reply, so a server error code is passed on while
            // RESULT_MSG keeps its starting "SUCCESS".
            checkHeader(data, resultMap);
            PushLog.d(TAG, "###수신확인 응답: " + data);

        } catch (IOException e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "300");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");

        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"수신 확인 오류 발생\"");
        }
        return resultMap;
    }

    /**
     * 메시지 읽음 확인
     *
     * @param context
     * @param acc
     * @return
     */
    private Map<String, String> readMsgAck(Context context, Object acc) {
        // Reports a read to rcv_register_send_result.ctl; besides the sent-ack fields it sends
        // MESSAGEUNIQUEKEY, BADGENO and KEY_PUSH_KEY, uses the configured timeout and needs no
        // auth key.
        ReadMessageInfo account = (ReadMessageInfo) acc;
        String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", context, account.getReceivertServerUrl());
        String temp_url = serverUrl + "rcv_register_send_result.ctl";
        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");

        // request parameter 생성
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("SEQNO", account.getSeqNo());
        jsonParams.put("CUID", account.getCuid());
        jsonParams.put("APP_ID", account.getAppId());
        jsonParams.put("PSID", account.getPsid());
        jsonParams.put("PNSID", account.getPnsid());
        jsonParams.put("SENDDATE", account.getSendDate());
        jsonParams.put("SENDERCODE", account.getSenderCode());
        jsonParams.put("MESSAGEUNIQUEKEY", account.getMsgUniqueKey());
        jsonParams.put("STATUS_KIND", account.getStatus());
        jsonParams.put("DB_IN", account.getDbIn());
        jsonParams.put("DEVICE_ID", PushUtils.getDeviceId(context));
        jsonParams.put("BADGENO", account.getBadgeNo());
        jsonParams.put("KEY_PUSH_KEY", account.getPushKey());
        try {
            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", context, 10000));
            final String data = networkManager.post(temp_url, jsonParams, context);
            checkHeader(data, resultMap);

            return resultMap;

        } catch (IOException e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "300");
            // The IOException message goes into RESULT_MSG without the surrounding quotes most
            // other methods add.
            resultMap.put("RESULT_MSG", e.getMessage());

        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"읽음 확인 오류 발생\"");
        }
        return resultMap;
    }

    /**
     * 메세지 전송 요청
     *
     * @param c
     * @param acc
     * @return
     */
    private Map<String, String> sendMsg(Context c, Object acc) {
        // Posts a message for delivery to rcv_register_message.ctl at the URL in the
        // SendMessageInfo. The stored PSID fallback feeds only the key request; the PSID parameter
        // is the SendMessageInfo's own value, TARGET is always "CUID" and DB_IN always "Y".
        SendMessageInfo account = (SendMessageInfo) acc;
        String temp_url = account.getReceivertServerUrl() + "rcv_register_message.ctl";
        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");

        String regId = account.getPsid();
        if (TextUtils.isEmpty(regId)) {
            regId = PushUtils.getStringFromStorage("UPNS_PSID", c);
            if (account.getPnsid().equals("GCM")) {
                regId = PushUtils.getStringFromStorage("GCM_PSID", c);
            }
        }

        // 인증키 요청
        String authKey;
        try {
            authKey = getAuthKey(c, account.getCuid(), regId,
                    account.getReceivertServerUrl(), account.getPnsid());
        } catch (Exception e) {
            e.printStackTrace();
            // A key failure reports "600" here, not "400", so pushServiceTask neither clears the
            // key nor retries.
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            return resultMap;
        }

        try {
            // request parameter 생성
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);
            jsonParams.put("CUID", account.getCuid());
            jsonParams.put("PSID", account.getPsid());
            jsonParams.put("APP_ID", account.getAppId());
            // MESSAGE is URL-encoded as UTF-8, so "hi there" goes out as "hi+there"; the other
            // fields are sent as they are.
            jsonParams.put("MESSAGE", URLEncoder.encode(account.getMessage(), "UTF-8"));
            jsonParams.put("SOUNDFILE", account.getSound());
            jsonParams.put("BADGENO", account.getUseBadgeNo());
            jsonParams.put("PRIORITY", account.getPriority());
            jsonParams.put("RESERVEDATE", account.getSendDate());
            jsonParams.put("TYPE", account.getType());
            jsonParams.put("EXT", account.getExt());
            jsonParams.put("SENDERCODE", account.getSender());
            jsonParams.put("ISPUBLICPUSH", account.getIsPublicPush());
            jsonParams.put("SERVICECODE", account.getServiceCode());
            jsonParams.put("DB_IN", "Y");
            jsonParams.put("TARGET", "CUID");

            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(temp_url, jsonParams, c);
            // RESULT_BODY holds the reply's BODY as text from org.json optString, "" when absent;
            // this parse also throws on a non-JSON reply, which then ends as "600" before
            // checkHeader runs.
            resultMap.put("RESULT_BODY", new JSONObject(data).optString("BODY"));
            checkHeader(data, resultMap);

        } catch (IOException e) {
            resultMap.put("RESULT_CODE", "300");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
        }
        return resultMap;
    }

    /**
     * 서버에서 단말 설정 정보를 가져온다.
     *
     * @param c
     * @return
     */
    private Map<String, String> getConfigFromServer(Context c) {
        // Fetches device settings from rcv_comm_configuration.ctl and applies the keep-alive and
        // reconnect intervals, UPNS address, stop flag and app version. It runs only while
        // PushUtils.isDoneRegisterService is true for the stored API_TYPE; otherwise it returns
        // null without a request.
        String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c) + "rcv_comm_configuration.ctl";
        String pnsid = PushUtils.getStringFromStorage("API_TYPE", c);
        // 리턴 데이터를 담을 맵
        String appVersion = null;
        if(PushUtils.isDoneRegisterService(c, pnsid)){
            Map<String, String> resultMap = new HashMap<String, String>();
            resultMap.put("RESULT_CODE", "200");
            resultMap.put("RESULT_MSG", "SUCCESS");
            String cuid = PushUtils.getStringFromStorage("CUID", c);
            cuid = TextUtils.isEmpty(cuid) ? "GUEST" : cuid;
            String authKey;
            try {
                // The key request's PSID follows API_TYPE (GCM_PSID for "GCM", else UPNS_PSID),
                // but the PSID parameter sent below is always UPNS_PSID.
                String regId = PushUtils.getStringFromStorage(
                        pnsid.equals("GCM") ? "GCM_PSID"
                                : "UPNS_PSID", c);
                authKey = getAuthKey(c, cuid, regId,
                        PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c), pnsid);
            } catch (Exception e) {
                e.printStackTrace();
                resultMap.put("RESULT_CODE", "400");
                resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
                return resultMap;
            }

            // An empty API_TYPE becomes "UPNS" only after the key request, so getAuthKey sees the
            // empty value, which still selects UPNS_AUTHKEY.
            pnsid = TextUtils.isEmpty(pnsid) ? "UPNS" : pnsid;

            // request parameter 생성
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);
            jsonParams.put("PNSID", pnsid);
            jsonParams.put("PSID", PushUtils.getStringFromStorage("UPNS_PSID", c));
            jsonParams.put("DEVICE_ID", PushUtils.getDeviceId(c));
            jsonParams.put("APP_ID", PushUtils.getAppId(c));

            try {
                // 타임아웃 적용한 Http통신 객체를 생성
                PushNetworkManager networkManager = new PushNetworkManager();
                networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
                final String data = networkManager.post(serverUrl, jsonParams, c);
                checkHeader(data, resultMap);

                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(data);

                JsonObject jsonObject = element.getAsJsonObject();

                JsonObject header = jsonObject.getAsJsonObject("HEADER");
                // BODY is a JSON object in this reply, not the array used by registration replies.
                JsonObject resultObj = jsonObject.getAsJsonObject("BODY");
                if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
                    // 단말 신규 버전 세팅
					appVersion = c.getPackageManager().getPackageInfo(
							c.getPackageName(), 0).versionName;

					// RECONNECT_PERIOD, KEEPALIVE_PERIOD and SERVICE_STOP must all be present; a
					// missing one throws before anything is stored, so the result is "600" with no
					// setting applied.
					long reConnectInterval = resultObj.get("RECONNECT_PERIOD").getAsLong();
					long reConnectPayloadInterval = resultObj.get("KEEPALIVE_PERIOD").getAsLong();
					String upnsStop = resultObj.get("SERVICE_STOP").getAsString();

					// KEEPALIVE_PERIOD is capped at 3 before use: a reply of 5 becomes 3 and a
					// stored keep-alive value of 3 * 60 = 180, while a reply of 2 gives 120.
					if(reConnectPayloadInterval >= 3){
						reConnectPayloadInterval = 3;
					}

					// The installed versionName is stored as VERSION unless the reply carries its
					// own VERSION, which wins.
					if (resultObj.has("VERSION")) {
						appVersion = resultObj.get("VERSION").getAsString();
					}

					String connectIp = null;
					if (resultObj.has("CONNECT_IP")) {
						connectIp = resultObj.get("CONNECT_IP").getAsString();
					}
					String connectPort = null;
					if (resultObj.has("CONNECT_PORT")) {
						connectPort = resultObj.get("CONNECT_PORT").getAsString();
					}
					PushLog.i("UPNS IP", "tcp://" + connectIp + ":" + connectPort);

					// Unlike the register replies, CONNECT_IP is stored without prefix stripping,
					// and a change of address alone starts no reconnect.
					if (connectIp != null && connectPort != null) {
						String changeUrl = "tcp://" + connectIp + ":" + connectPort;
						PushUtils.setStringToStorage("UPNS_SERVER_URL", changeUrl, c);
					}

                    long beforeKeepAliveTime = PushUtils.getMqttKeepAliveTime(c);
                    long keepAliveTimeMilis = reConnectPayloadInterval * 60;
                    // RECONNECT_PERIOD is multiplied by 60 * 1000 before storing; a reply of 10
                    // becomes 600000.
                    PushUtils.setLastConnInterval(reConnectInterval * 60 * 1000, c);
                    if(keepAliveTimeMilis > 60000)
                        keepAliveTimeMilis = 60000;
                    PushUtils.setMqttKeepAliveTime(keepAliveTimeMilis, c);
					boolean mqttReconnect = false;
					// A changed keep-alive value reconnects unless UPNSJobService's connect task
					// is running; mqttReconnect is set either way, which keeps the first-config
					// reconnect below from firing as well.
					if(keepAliveTimeMilis != beforeKeepAliveTime){
                        if (UPNSJobService.getInstance().mConnectTask == null ||
                                UPNSJobService.getInstance().mConnectTask.getStatus() != AsyncTask.Status.RUNNING) {
                            PushLog.d(TAG, "########## 이곳이 실행됨 다시 Reconnect");
                            UPNSJobService.getInstance().actionReconnect(c);
                        }
                        mqttReconnect = true;
					}
                    PushUtils.setStringToStorage("VERSION", appVersion, c);

					// 단말 서비스 여부 세팅
					if (TextUtils.equals(upnsStop, "Y")) {
						// SERVICE_STOP "Y" stores UPNS_STOP true and stops UPNSJobService unless a
						// connect task is running; any other value stores false and restarts
						// nothing here.
						Logger.e("UPNS STOP : TRUE");
						PushUtils.setBoolToStorage("UPNS_STOP", true, c);
                        if (UPNSJobService.getInstance().mConnectTask == null ||
                                UPNSJobService.getInstance().mConnectTask.getStatus() != AsyncTask.Status.RUNNING) {
                            PushLog.d(TAG, "########## 이곳이 실행됨 다시 STOP");
                            UPNSJobService.stop();
                        }
					} else {
						PushUtils.setBoolToStorage("UPNS_STOP", false, c);
					}


                    // UPNS_CONFIG is false until the first successful config, so that config
                    // reconnects once even with an unchanged keep-alive; afterwards only a
                    // keep-alive change reconnects.
                    if(!mqttReconnect && !PushUtils.getBoolFromStorage("UPNS_CONFIG", c)){
                        if (UPNSJobService.getInstance().mConnectTask == null ||
                                UPNSJobService.getInstance().mConnectTask.getStatus() != AsyncTask.Status.RUNNING) {
                            PushLog.d(TAG, "########## 이곳이 실행됨 다시 Reconnect");
                            UPNSJobService.getInstance().actionReconnect(c);
                        }
                    }
                    PushUtils.setBoolToStorage("UPNS_CONFIG", true, c);
                } else {
                    resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString().trim());
                    resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());
                }
                PushLog.d(TAG, "########## get server config!");
            } catch (IOException e) {
                resultMap.put("RESULT_CODE", "300");
                resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            } catch (Exception e) {
                e.printStackTrace();
                resultMap.put("RESULT_CODE", "600");
                resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            }
            return resultMap;
        }
        return null;
    }

	/**
	 * IP reconnect reset
	 * @param c
	 * @return
	 */
    private Map<String, String> reAllocateUpns(Context c) {
        // Asks reAllocateUpns.ctl for a new UPNS address, sending the current one, and stores the
        // reply's UPNSIP and PORT as UPNS_SERVER_URL when both are non-empty. Unlike
        // getConfigFromServer it has no registration check and always returns a map; every
        // exception, network ones included, reports "600".
        String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c) + "reAllocateUpns.ctl";
        String pnsid = PushUtils.getStringFromStorage("API_TYPE", c);
        // 리턴 데이터를 담을 맵
            Map<String, String> resultMap = new HashMap<String, String>();
            resultMap.put("RESULT_CODE", "200");
            resultMap.put("RESULT_MSG", "SUCCESS");
            String cuid = PushUtils.getStringFromStorage("CUID", c);
            cuid = TextUtils.isEmpty(cuid) ? "GUEST" : cuid;

            // Here an empty API_TYPE becomes "UPNS" before the key request, so the PSID then comes
            // from UPNS_PSID.
            pnsid = TextUtils.isEmpty(pnsid) ? "UPNS" : pnsid;
            String authKey;
            try {
                String regId = PushUtils.getStringFromStorage(
                        pnsid.equals("GCM") ? "GCM_PSID"
                                : "UPNS_PSID", c);
                authKey = getAuthKey(c, cuid, regId,
                        PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c), pnsid);
            } catch (Exception e) {
                e.printStackTrace();
                resultMap.put("RESULT_CODE", "400");
                resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
                return resultMap;
            }


            Map<String, String> params = new HashMap<>();
            params.put("AUTHKEY", authKey);
            params.put("APP_ID", PushUtils.getAppId(c));
            params.put("DEVICE_ID", PushUtils.getDeviceId(c));
            params.put("PNSID", pnsid);
            params.put("UPNSIP", "");
            params.put("PORT", "");

            try {
                String address = PushUtils.getStringFromStorage("UPNS_SERVER_URL", c);
                if (!TextUtils.isEmpty(address)) {
                    String ip = address.replaceAll("tcp://", "").replaceAll("tcp//", "");
                    String[] addrInfo = ip.split(":");
                    params.put("UPNSIP", addrInfo[0]);
                    if (addrInfo.length > 1) {
                        params.put("PORT", addrInfo[1]);
                    }
                }
            } catch (Exception e) {
                PushLog.e(TAG, e.getMessage());
                params.put("UPNSIP", "");
                params.put("PORT", "");
            }
        try {
            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(serverUrl, params, c);
            checkHeader(data, resultMap);

            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);

            JsonObject jsonObject = element.getAsJsonObject();

            JsonObject header = jsonObject.getAsJsonObject("HEADER");
            JsonObject resultObj = jsonObject.getAsJsonObject("BODY");

            if (header.get("RESULT_CODE").getAsString().trim().equals("0000")) {
                String connectIp = null;
                if (resultObj.has("UPNSIP")) {
                    connectIp = resultObj.get("UPNSIP").getAsString();
                }
                String connectPort = null;
                if (resultObj.has("PORT")) {
                    connectPort = resultObj.get("PORT").getAsString();
                }
                PushLog.i("UPNS IP", "tcp://" + connectIp + ":" + connectPort);

                if (!TextUtils.isEmpty(connectIp) && !TextUtils.isEmpty(connectPort)) {
                    String changeUrl = "tcp://" + connectIp + ":" + connectPort;
                    PushUtils.setStringToStorage("UPNS_SERVER_URL", changeUrl, c);
                }
            } else {
                resultMap.put("RESULT_CODE", header.get("RESULT_CODE").getAsString().trim());
                resultMap.put("RESULT_MSG", header.get("RESULT_BODY").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"서버 재할당 요청 오류\"");
        }
        return resultMap;
	}

	/**
	 * 수신단말 그룹을 설정한다.
	 * 
	 * @param c
	 *            The Context.
	 * @param acc
	 *            The Account.
	 * @return
	 */
	private Map<String, String> regGroup(Context c, Object acc) {
		// Adds this device to user groups at rcv_register_usergroup_user.ctl; info must be a
		// String, sent unchanged as GROUPSEQ. Everything else comes from storage: the server URL
		// ("" if unset, leaving only the endpoint name), API_TYPE, the matching PSID and
		// PushUtils.getCUID. Only the header code of the reply is read, and nothing is stored
		// locally.
		String groupData = (String) acc;
		String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, "");
		String temp_url = serverUrl + "rcv_register_usergroup_user.ctl";

		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");

		String pnsid = PushUtils.getStringFromStorage("API_TYPE", c);
		String regId = PushUtils.getStringFromStorage(
				pnsid.equals("GCM") ? "GCM_PSID"
						: "UPNS_PSID", c);
		String cuid = PushUtils.getCUID(c, "", pnsid);

        // 인증키 요청
		String authKey;
		try {
			authKey = getAuthKey(c, cuid, regId,
					serverUrl, pnsid);
		} catch (Exception e) {
			resultMap.put("RESULT_CODE", "400");
			resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
			return resultMap;
		}

		try {
			// request parameter 생성
			Map<String, String> jsonParams = new HashMap<String, String>();
			jsonParams.put("AUTHKEY", authKey);
			jsonParams.put("CUID", cuid);
			jsonParams.put("PSID", regId);
			jsonParams.put("GROUPSEQ", groupData);


			// 타임아웃 적용한 Http통신 객체를 생성
			PushNetworkManager networkManager = new PushNetworkManager();
			networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
			final String data = networkManager.post(temp_url, jsonParams, c);
			checkHeader(data, resultMap);

		} catch (IOException e) {
			resultMap.put("RESULT_CODE", "300");
			resultMap.put("RESULT_MSG", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", "\"그룹 등록 오류가 발생\"");
		}
		return resultMap;
	}

	/**
	 * 수신단말 그룹을 해제한다.
	 * 
	 * @param c
	 *            The Context.
	 * @param acc
	 *            The Account.
	 * @return
	 */
	private Map<String, String> unregGroup(Context c, Object acc) {
		// Counterpart of regGroup against rcv_delete_usergroup_user.ctl, with the same parameters,
		// storage lookups and result codes.
		String groupData = (String) acc;
		String serverUrl = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, "");
		String temp_url = serverUrl + "rcv_delete_usergroup_user.ctl";

		// 리턴 데이터를 담을 맵
		Map<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("RESULT_CODE", "200");
		resultMap.put("RESULT_MSG", "SUCCESS");

		String pnsid = PushUtils.getStringFromStorage("API_TYPE", c);
		String regId = PushUtils.getStringFromStorage(
				pnsid.equals("GCM") ? "GCM_PSID"
						: "UPNS_PSID", c);
		String cuid = PushUtils.getCUID(c, "", pnsid);

		String authKey;
		try {
			authKey = getAuthKey(c, cuid, regId,
					serverUrl, pnsid);
		} catch (Exception e) {
			resultMap.put("RESULT_CODE", "400");
			resultMap.put("RESULT_MSG", "인증키 요청 오류: " + e.getMessage());
			return resultMap;
		}

		try {
			// request parameter 생성
			Map<String, String> jsonParams = new HashMap<String, String>();
			jsonParams.put("AUTHKEY", authKey);
			jsonParams.put("CUID", cuid);
			jsonParams.put("PSID", regId);
			jsonParams.put("GROUPSEQ", groupData);

			// 타임아웃 적용한 Http통신 객체를 생성
			PushNetworkManager networkManager = new PushNetworkManager();
			networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
			final String data = networkManager.post(temp_url, jsonParams, c);
			checkHeader(data, resultMap);

		} catch (IOException e) {
			resultMap.put("RESULT_CODE", "300");
			resultMap.put("RESULT_MSG", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", "\"사용자 그룹 해제 오류 발생\"");
		}
		return resultMap;
	}

	public String getAuthKey() {
		return mAuthKey;
	}

	/**
	 * Changes only what getAuthKey() returns; requests take their key from storage through the
	 * private lookups, which overwrite this field again on each call.
	 */
	public void setAuthKey(String mAuthKey) {
		this.mAuthKey = mAuthKey;
	}


    /**
     * 등록된 단말의 badge count 초기화를 서버에 요청한다.
     * @param c
     * @param msgInfo PNSID, BADGENO 를 담은 JSONObject
     * @return
     */
    private Map<String, String> initBadgeNo(final Context c, Object msgInfo) {
        // Asks rcv_init_badgeNo.ctl to set this device's badge count on the server. info must be a
        // JSONObject; a missing PNSID stays "", which selects UPNS_PSID and UPNS_AUTHKEY, and a
        // missing BADGENO becomes "0".
        JSONObject obj = (JSONObject)msgInfo;
        // get mobile info
        String deviceId = PushUtils.getDeviceId(c);
        String pnsId = "";
        String badgeNo = "";
        try {
            if(obj.has("PNSID")){
                pnsId = obj.getString("PNSID");
            }
            if(obj.has("BADGENO")){
                badgeNo = obj.getString("BADGENO");
            } else {
                badgeNo = "0";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }




        String url = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, "");
        String regId = PushUtils.getStringFromStorage(
                pnsId.equals("GCM") ? "GCM_PSID" : "UPNS_PSID", c);
        String cuid = PushUtils.getCUID(c, "", pnsId);

        // 리턴 데이터를 담을 맵
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");
        String authKey;
        try {
            authKey = getAuthKey(c, cuid, regId, url, pnsId);
        } catch (Exception e) {
            e.printStackTrace();
            // Key failures report "600" here, so pushServiceTask neither clears the key nor
            // retries.
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            return resultMap;
        }

        try{
            url = url + "rcv_init_badgeNo.ctl";
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);
            jsonParams.put("DEVICE_ID", deviceId);
            jsonParams.put("PNSID", pnsId);
            jsonParams.put("APP_ID", PushUtils.getAppId(c));
            jsonParams.put("BADGENO", badgeNo);
            jsonParams.put("PSID",  regId);
            jsonParams.put("CUID", cuid);
            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(url, jsonParams, c);
            checkHeader(data, resultMap);

            PushLog.d(TAG, "###badge count 초기화 : " + data);

        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            return resultMap;
        }
        return resultMap;
    }

    /**
     * rcv_appAlive.ctl
     * @param c
     * @param msgInfo
     * @return
     */
    private Map<String, String> reqAppAlive(final Context c, Object msgInfo) {
        // Sends an app-alive request to rcv_appAlive.ctl with the stored PSID for the given PNSID,
        // the CUID from PushUtils.getCUID and this device's IDs; as in initBadgeNo, a missing
        // PNSID stays "" and a key failure reports "600".
        JSONObject obj = (JSONObject)msgInfo;
        // get mobile info
        String deviceId = PushUtils.getDeviceId(c);
        String pnsId = "";
        try {
            if(obj.has("PNSID")){
                pnsId = obj.getString("PNSID");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c, "");
        String cuid = PushUtils.getCUID(c, "", pnsId);
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("RESULT_CODE", "200");
        resultMap.put("RESULT_MSG", "SUCCESS");
        String regId;
        if (pnsId.equals("GCM"))
            regId = PushUtils.getStringFromStorage("GCM_PSID", c);
        else
            regId = PushUtils.getStringFromStorage("UPNS_PSID", c);

        String authKey;
        try {
            authKey = getAuthKey(c, cuid, regId, url, pnsId);
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            return resultMap;
        }

        try{
            url = url + "rcv_appAlive.ctl";
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("AUTHKEY", authKey);
            jsonParams.put("APP_ID", PushUtils.getAppId(c));
            jsonParams.put("PSID",  regId);
            jsonParams.put("CUID", cuid);
            jsonParams.put("DEVICE_ID", deviceId);
            jsonParams.put("PNSID", pnsId);

            // 타임아웃 적용한 Http통신 객체를 생성
            PushNetworkManager networkManager = new PushNetworkManager();
            networkManager.setTimeout(PushUtils.getIntFromStorage("KEY_RECEIVER_SERVER_TIMEOUT", c, 10000));
            final String data = networkManager.post(url, jsonParams, c);
            checkHeader(data, resultMap);
            PushLog.d(TAG, "### appalive result : " + data);

        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("RESULT_CODE", "600");
            resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
            return resultMap;
        }
        return resultMap;
    }

	/**
	 * Copies the response header's RESULT_CODE, trimmed, into resultMap, mapping "0000" to "200".
	 * BODY is stored as text only when it is a JSON object; an array BODY is not copied. Invalid
	 * JSON sets RESULT_CODE to "600", while a missing HEADER throws a NullPointerException out to
	 * the caller's catch.
	 */
	private void checkHeader(String data, Map<String, String> resultMap) {
		try {
			JSONObject obj = new JSONObject(data);
			JSONObject header = obj.optJSONObject("HEADER");
			String resultCode = header.optString("RESULT_CODE").trim();
			resultMap.put("RESULT_CODE", resultCode);
			if (resultCode.equals("0000")) {
				resultMap.put("RESULT_CODE", "200");
			}
			JSONObject body = obj.optJSONObject("BODY");
			if(body != null){
				resultMap.put("BODY", body.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			resultMap.put("RESULT_CODE", "600");
			resultMap.put("RESULT_MSG", "\"" + e.getMessage() + "\"");
		}
	}

	/**
	 * Called once per reported task on a newly started thread, never the main thread, with a
	 * private copy of the result. RESULT_CODE is "200" for success (the server's "0000" maps to
	 * it), "300" for an IOException, "400" when no auth key could be had even on the retry, "500"
	 * for an ISREGISTER "C" check, "600" for other errors, or the server's own code; the map may
	 * also be empty.
	 */
	public abstract void taskCompleted(Map<String, String> resultMap);

	// ################################################### interface method
	/**
	 * 수신단말을 푸시서버에 등록한다.
	 * @param c
	 * @param acc
	 * @see {@link PushServiceInfo}
	 */
	public abstract void registService(Context c, PushServiceInfo acc);

	/**
	 * keep-alive time 설정 갱신, 서버 점검 여부 정보를 수신하며 로컬 Shared Preferences에 저장한다.
	 * @param c
	 */
	public abstract void getServerConfig(Context c);

	/**
	 * 수신단말을 해제한다.
	 * @param c The Context.
	 */
	public abstract void unRegistService(Context c);

	/**
	 * 수신단말과 사용자를 푸시서버에 등록한다.
	 * @param c
	 * @param acc
	 */
	public abstract void registServiceAndUser(Context c, PushServiceInfo acc);

	/**
	 * 이미 디바이스가 등록되어 있는지 확인한다.
	 * 
	 * @param c The Context.
	 * @param acc The PushServiceInfo
	 * @see {@link PushServiceInfo}
	 */
	public abstract void checkOnService(Context c, PushServiceInfo acc);

	/**
	 * 서비스에 사용자를 등록한다.
	 * @param c
	 * @param acc
	 * @see {@link PushServiceInfo}
	 */
	public abstract void registPushUser(Context c, PushServiceInfo acc);

	/**
	 * 서비스에서 사용자를 해제한다.
	 * @param c The Context.
	 * @param acc The PushServiceInfo.
	 */
	public abstract void unregistPushUser(Context c, PushServiceInfo acc);

	/**
	 * 메세지 송신 확인 응답을 전송한다.
	 * @param c
	 * @param acc
	 * @see {@link ReadMessageInfo}
	 */
	public abstract void sendSentAck(Context c, ReadMessageInfo acc);

	/**
	 * 메세지 읽음 확인 응답을 전송한다.
	 * @param c
	 */
	public abstract void sendReadAck(Context c, ReadMessageInfo acc);

	/**
	 * 단말에 메시지를 송신한다.
	 * @param c The Context.
	 * @param info The SendMessageInfo.
	 * @see {@link SendMessageInfo}
	 */
	public abstract void sendMessage(Context c, SendMessageInfo info);

	/**
	 * push 서비스 갱신 (ex. psid변경)
	 * @param c
	 * @param acc
	 */
	public abstract void updatePushServiceDate(Context c, PushServiceInfo acc);

	/**
	 * A call with a String argument binds to this public abstract overload, while
	 * pushServiceTask's switch passes an Object and so reaches the private regGroup(Context,
	 * Object).
	 */
	public abstract void regGroup(Context c, String groupList);

	/**
	 * Same overload split as regGroup: a String argument binds here, the switch's Object argument
	 * reaches the private unregGroup.
	 */
	public abstract void unregGroup(Context c, String groupList);

	/**
	 * A JSONObject argument binds to this abstract overload; the switch passes an Object and
	 * reaches the private initBadgeNo(Context, Object).
	 */
	public abstract void initBadgeNo(Context c, JSONObject msgInfo);

	public abstract void getReconnectInfo(Context c);

	/**
	 * The name differs from the private reqAppAlive, so no overload choice is involved here.
	 */
	public abstract void reqAppAvlie(Context c, JSONObject msgInfo);
}

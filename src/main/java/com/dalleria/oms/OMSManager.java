package com.dalleria.oms;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.dalleria.oms.asm.core.AsmManager;
import com.dalleria.oms.auth.core.AuthManager;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * SDK를 사용하기 전에 사용자가 SDK에 대한 옵션 정보를 만들 수 있도록 한다.<br>
 * OMS, OMS_UX 에서 사용되는 옵션 관리
 * 
 */
public class OMSManager {

	private static Map<String, Object> mMapViewCertficateInfoViewResID;
	
	private static boolean mIsUseVerifyCountFromServer = false;
	private static boolean mIsLog = false;
	private static boolean mIsSupportedEnv = true;
	private static SSLSocketFactory mSSLSocketFactory = null;
	public static final String AUTHTYPE_PASSCODE = "passcode";
	public static final String AUTHTYPE_FINGER = "finger";
    public static final String AUTHTYPE_FACE = "face";
    public static final String AUTHTYPE_EYE = "";
    public static final String AUTHTYPE_PATTERN = "pattern";
    public static final String AUTHTYPE_VOICE = "voice";
    public static final String AUTHTYPE_HAND = "hand";
	public static final String AUTHTYPE_LOCATION = "location";
	private static int mSPassMajorVer = -1;
	private static int mSPassMinorVer = -1;
	private static int mStatusBarColor;
	private static int mNavigationBarColor;
	private static boolean mIsLightNavigationBar = false;
	private static boolean mIsLightSatusBar;
	private static int mDeviceidOption;

	/**
	 * 기존 Deprecated 메서드. OMSPinDesign.getInstance().setUseSamePin(boolean)에 반전된 값을 전달한다.
	 * @param isDelPin true인 경우 비활성화
	 */
	@Deprecated
	public static void setUseSamePin(boolean isDelPin) {
		OMSPinDesign.getInstance().setUseSamePin(!isDelPin);
	}

	/**
	 * 기존 Deprecated 메서드. OMSPinDesign.getInstance().setUseConsecutivePin(boolean)에 반전된 값을 전달한다.
	 *
	 * @param isUse  연속된 숫자 설정 가능 여부
	 */
	@Deprecated
	public static void setUseConsecutivePin(boolean isUse) {
		OMSPinDesign.getInstance().setUseConsecutivePin(!isUse);
	}
	
	public static void SetViewCertficateInfoViewResID(String subjectDN, int layoutResID) {
		if(mMapViewCertficateInfoViewResID == null)
			mMapViewCertficateInfoViewResID = new HashMap<String, Object>();
		
		mMapViewCertficateInfoViewResID.put(subjectDN, layoutResID);
	}
	
	public static int GetViewCertficateInfoViewResID(String subjectDN) {
		if(mMapViewCertficateInfoViewResID != null && mMapViewCertficateInfoViewResID.size() > 0) {
			 Object obj = mMapViewCertficateInfoViewResID.get(subjectDN);
			 if(obj == null)
				 return -1;
			 
			 return (Integer)obj;
		}
		
		return -1;
	}
	
	/**
	 * 삼성보안프레임워크(sPass) 대응. sPass 버전 설정.
	 * @param majorVersion
	 * @param minorVersion
	 */
	public static void setSamsungPassVersion(int majorVersion, int minorVersion) {
		mSPassMajorVer = majorVersion;
		mSPassMinorVer = minorVersion;
	}

	public static int getSamsungPassMajorVer() {return mSPassMajorVer;}
	public static int getSamsungPassMinorVer() {return mSPassMinorVer;}
	
	/**
	 * 리소스를 해제한다.
	 */
	public static void Release() {
		if(mMapViewCertficateInfoViewResID != null)
			mMapViewCertficateInfoViewResID = null;
		
		if(AuthManager.getInstance((Context)null) != null)
			AuthManager.getInstance((Context)null).release();//해제
		if(AsmManager.getInstance((Context)null) != null)
			AsmManager.getInstance((Context)null).release(); //해제
	}
	
	/***
	 * OMS Activity Status Bar font color 설정(맑음문양)
	 * @param isLightSatusBar
	 */
	public static void SetLightStatusBar(boolean isLightSatusBar) {
		mIsLightSatusBar = isLightSatusBar;
	}
	
	/***
	 * OMS Activity Status Bar(맑음문양) 설정 상태 반환
	 * @return boolean
	 */
	public static boolean GetLightStatusBar() {
		return mIsLightSatusBar;
	}

	/**
	 * OMS Log 출력 여부 설정(LogCat)
	 *
	 * @param isLog Log 출력 여부
	 */
	public static void SetRaonLog(boolean isLog) {
		OMSManager.mIsLog = isLog;
	}

	/**
	 * OMS Log 출력 여부 조회
	 *
	 */
	public static boolean GetRaonLog() {
		return OMSManager.mIsLog;
	}
	
	/**
	 * OMS 초기 DATA 확인 및 설정
	 *
	 */
	public static void PrepareInit(Context context) {
		AsmManager.getInstance(context);											// OMS 생성				
		AuthManager.getInstance(context);
	}
	
	/**
	 * 서버에서 받은 인증 횟수 사용 여부
	 * @return boolean
	 */
	public static boolean IsUseVerifyCountFromServer(){return mIsUseVerifyCountFromServer;}

	/**
	 * 서버에서 받은 인증 횟수 사용 여부를 설정(기본값 false)
	 * @param useVerifyCount
	 */
	public static void SetUseVerifyCountFromServer(boolean useVerifyCount) {
		mIsUseVerifyCountFromServer = useVerifyCount;
	}
	
	/**
	 * 디바이스의 SE 정보 지원 확인 처리 여부 확인
	 * @return boolean
	 */
	public static boolean IsCheckSupportedEnv() {
		return mIsSupportedEnv;
	}

	/**
	 * 디바이스의 SE 정보 지원 확인 처리 여부 설정
	 * @param useCheckEnv
	 */
	public static void SetCheckSupportedEnv(boolean useCheckEnv) {
		mIsSupportedEnv = useCheckEnv;
	}
	
	/**
	 * 사용자가 사용하고자 하는 deviceid option 설정
	 * @param option
	 */
	public static void SetDeviceIDOption(int option) {
		mDeviceidOption = option;
	}
	
	/**
	 * 사용자가 사용하고자 하는 deviceid option 가져오기
	 * @return int
	 */
	public static int GetDeviceIDOption() {
		return mDeviceidOption;
	}
	
	/**
	 * HTTPs 용 SSLSocketFactory
	 * @param sslSocketFactory
	 */
	public static void SetSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
		mSSLSocketFactory = sslSocketFactory;
	}
	/**
	 * HTTPs 용 SSLSocketFactory
	 */
	public static SSLSocketFactory GetSSLSocketFactory() {
		return mSSLSocketFactory;
	}

	public static void SetStatusBarColor(int resColor) {
		mStatusBarColor = resColor;
	}

	public static void ChangeStatusBarColor(Activity activity) {
		/*if Device SDK version is equal or over 5.0, Set StatusBar color*/
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mStatusBarColor > 0)
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(mStatusBarColor));
	}

	public static void SetNavigationBarColor(int resNavigationBarColor, boolean isLightNavigationBar) {
		mNavigationBarColor = resNavigationBarColor;
		mIsLightNavigationBar = isLightNavigationBar;
	}

	public static int GetNavigationBarColor() {
		return mNavigationBarColor;
	}

	public static Boolean IsLightNavigationBar() {
		return mIsLightNavigationBar;
	}
}

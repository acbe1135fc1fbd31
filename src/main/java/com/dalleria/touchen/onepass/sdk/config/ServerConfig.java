/*
 * Holds process-wide settings in static fields: a base server address, separate endpoint paths,
 * several flags, two data slots and a public counter. Each build…Url method joins the current
 * baseUrl with one path at call time, so a setter call changes every later URL without any rebuild
 * step. Setters store their argument as given, with no null, format or slash checks, and no
 * synchronization orders concurrent reads and writes.
 */
package com.dalleria.touchen.onepass.sdk.config;

import com.priretec.fido.uaf.auth.crypto.SignatureVerifier;
import com.dalleria.common.logger.OnePassLogger;
import com.dalleria.touchen.onepass.sdk.StringCodec;

/**
 * SDK 서버 설정 관리 클래스.
 * <p>
 * 서버 주소, API 경로와 SDK 전역 설정 값을 보관한다.
 */
public class ServerConfig {

    // 기본 서버 URL
    private static String baseUrl = "https://demo-server.example:8445";

    // UAF 프로토콜 API 엔드포인트 경로
    private static String uafRequestPath = "/fido/deviceUaf/processUafRequest.do";
    /**
     * Paired with uafRequestPath; the two can be changed independently, so a caller moving both
     * endpoints must set each one.
     */
    private static String uafResponsePath = "/fido/deviceUaf/processUafResponse.do";

    // 비즈니스 로직 및 토큰 API 경로
    private static String bizPath = "/interfBiz/processRequest.do";
    private static String deviceBizPath = "/interfDeviceBiz/processRequest.do";
    private static String tokenPath = "/interfToken/processRequest.do";

    /**
     * Public and mutable with no accessor; nothing in this class reads or changes it, so its
     * meaning comes from the callers that use it.
     */
    public static int sequence = 0;

    private static boolean validateResponses = true;

    private static boolean debugMode = false;

    private static boolean cacheEnabled = true;

    private static boolean forceUpdate = false;

    /**
     * Starts as null while pendingData starts as "", so callers of getCurrentData must handle null
     * until setCurrentData has run.
     */
    private static String currentData = null;

    private static String pendingData = "";

    private static boolean verbose = true;

    /**
     * 토큰 API 전체 URL을 반환한다.
     *
     * @return baseUrl과 tokenPath가 결합된 URL
     */
    public static String buildTokenUrl() {
        return baseUrl + tokenPath;
    }

    /**
     * Returns only the path; use buildDeviceBizUrl for the full address.
     */
    public static String getDeviceBizPath() {
        return deviceBizPath;
    }

    public static String buildUafRequestUrl() {
        return baseUrl + uafRequestPath;
    }

    public static String buildUafResponseUrl() {
        return baseUrl + uafResponsePath;
    }

    /**
     * 디바이스 비즈니스 API 전체 URL을 반환한다.
     *
     * @return 디바이스 비즈니스 로직 처리 URL
     */
    public static String buildDeviceBizUrl() {
        return baseUrl + deviceBizPath;
    }

    public static String buildBizUrl() {
        return baseUrl + bizPath;
    }

    public static void setBaseUrl(String url) {
        // The logger call runs before the assignment, so if it throws, baseUrl keeps its old
        // value.
        OnePassLogger.i(StringCodec.decode(""), SignatureVerifier.decodeString(""), StringCodec.decode("") + url);
        // Every build…Url call made after this uses the new base; previously built strings are not
        // updated.
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setUafRequestPath(String path) {
        uafRequestPath = path;
    }

    public static void setUafResponsePath(String path) {
        uafResponsePath = path;
    }

    public static void setDeviceBizPath(String path) {
        deviceBizPath = path;
    }

    public static void setBizPath(String path) {
        bizPath = path;
    }

    /**
     * 토큰 API 경로를 설정한다.
     *
     * @param path 서버의 토큰 API 경로
     */
    public static void setTokenPath(String path) {
        tokenPath = path;
    }

    public static void setValidateResponses(boolean validate) {
        validateResponses = validate;
    }

    public static boolean isValidateResponses() {
        return validateResponses;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setForceUpdate(boolean update) {
        forceUpdate = update;
    }

    public static boolean isForceUpdate() {
        return forceUpdate;
    }

    public static void setCurrentData(String data) {
        currentData = data;
    }

    public static String getCurrentData() {
        return currentData;
    }

    public static void setVerbose(boolean v) {
        verbose = v;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static String getPendingData() {
        return pendingData;
    }

    /**
     * Accepts null, so the "" default of getPendingData no longer holds after a null is stored.
     */
    public static void setPendingData(String data) {
        pendingData = data;
    }
}

package app.integrity;

import android.util.Base64;

/** 결과 Intent 와 웹에 넘기는 이미지 값: Base64 문자열 (이미지가 없으면 null). */
public class FieldValueHelper {
    public static String describe(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

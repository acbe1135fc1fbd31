/*
 * Keeps fixed build constants and a helper that undoes a two-key XOR on string characters.
 */
package com.dalleria.common;

public final class SdkBuildInfo {
    public static final String version = "1.0.34.0";

    public static final boolean debugEnabled = false;

    public static final String buildType = "release";

    public static final String placeholder = "";
    public static final String packageName = "com" + ".dalleria" + ".common";

    /**
     * With length 3, indexes 2 and 0 use key 117 and index 1 uses 61, so the last character always
     * gets 117.
     */
    public static String xorDecode(String input) {
        int len = input.length();

        char[] chars = new char[len];
        // walks from the end, alternating the two XOR keys
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char) (input.charAt(i) ^ 117);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (input.charAt(i) ^ 61);
        }
        return new String(chars);
    }

}

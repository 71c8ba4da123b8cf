/*
 * String helpers for Base64 encoding without line breaks and for stripping four whitespace
 * characters.
 */
package cn.obrodex.common.util;

import android.util.Base64;

import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * Only space, tab, CR and LF match; other whitespace, such as a no-break space, is kept.
	 */
	private static final Pattern BLANK = Pattern.compile("[ \t\r\n]");

	/**
	 * Base64编码，不换行(结果会拼进url)
	 */
	public static String encodeBase64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/**
	 * 去掉空格、制表符、回车和换行，null时返回空字符串
	 */
	public static String replaceBlank(String str) {
		if (str == null) {
			return "";
		}
		return BLANK.matcher(str).replaceAll("");
	}
}

/*
 * Appends one timestamped entry to a log file on external storage by reading the whole current
 * text through FileIOUtil, adding the new line, and writing the full content back as UTF-8 bytes.
 */
package cn.obrodex.common.util;

import cn.obrodex.util.Constants;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLog {

	private static final String logFileName = "log.txt";

	/**
	 * Synchronized on the class so two callers cannot both read the same old text, each add their
	 * own entry, and then overwrite each other's result.
	 */
	public static synchronized void log(String info) {
		String content = FileIOUtil.readTxtFile(Constants.SDCARD_PATH
				+ Constants.PATH_LOG + logFileName);
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy年MM月dd日   HH:mm:ss     ");
		Date curDate = new Date(System.currentTimeMillis());
		String dateTime = formatter.format(curDate);
		// Each entry is the formatted local time, then the message, then a CRLF line ending, so
		// every call adds exactly one line.
		content += dateTime + info + "\r\n";
		byte[] bytes = null;
		try {
			bytes = content.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		FileIOUtil.writeFile(Constants.SDCARD_PATH + Constants.PATH_LOG,
				logFileName, bytes, true);
	}

}

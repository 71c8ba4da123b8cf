/*
 * Checks that FileLog appends lines, each a date and time stamp followed by the message, to
 * log.txt under the log folder.
 */
package cn.obrodex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.AppTestCase;
import cn.obrodex.util.Constants;

import org.junit.Test;

public class FileLogTest extends AppTestCase {

	/** Each call adds one timestamped line to the log file, after what is there. */
	@Test
	public void twoCallsLeaveTwoLines() {
		FileLog.log("first");
		FileLog.log("second");
		// The fresh files folder from AppTestCase means the file holds only these two calls, split
		// on CRLF.
		String[] lines = FileIOUtil.readTxtFile(Constants.SDCARD_PATH + Constants.PATH_LOG + "log.txt").split("\r\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0], lines[0].matches("\\d{4}年\\d\\d月\\d\\d日   \\d\\d:\\d\\d:\\d\\d     first"));
		assertTrue(lines[1], lines[1].matches("\\d{4}年\\d\\d月\\d\\d日   \\d\\d:\\d\\d:\\d\\d     second"));
	}
}

/*
 * Performs a blocking HTTP GET and buffers the entire response body in memory as one byte array.
 * The input stream is closed before the connection is disconnected, and both happen in finally
 * blocks whether the read succeeds or throws.
 */
package cn.obrodex.common.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Http {

	/**
	 * Both limits are in milliseconds: up to 15 s to connect and 30 s for each blocking read.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * 通过http的get方式请求url
	 * 
	 * @param url 请求地址
	 * @return 服务器返回的内容
	 * @throws IOException 连接失败或状态码不是2xx时
	 */
	public static byte[] getWebContentByGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			int code = conn.getResponseCode();
			// A 304 or a 404 therefore fails here, before any body is read.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}

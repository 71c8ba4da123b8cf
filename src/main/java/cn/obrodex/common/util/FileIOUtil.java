/*
 * Small file helpers that report I/O errors by printing the stack trace rather than throwing.
 * Reading returns an empty string on failure, writing does nothing on failure, and deletion
 * ignores each File.delete result.
 */
package cn.obrodex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtil {

	/**
	 * 读取文本文件
	 * 
	 * @param path 文件路径
	 * @return 文件内容(UTF-8)，文件不存在或读取失败时返回空字符串
	 */
	public static String readTxtFile(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return "";
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoding happens once, after all bytes are collected, so a multi-byte UTF-8
			// character split across two 4096-byte reads is still decoded intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 写文件，目录不存在时先创建
	 * 
	 * @param dir 目录
	 * @param fileName 文件名
	 * @param bytes 内容，为null时不写
	 * @param cover true覆盖原文件，false追加到文件末尾
	 */
	public static void writeFile(String dir, String fileName, byte[] bytes, boolean cover) {
		if (bytes == null) {
			return;
		}
		File directory = new File(dir);
		if (!directory.exists()) {
			// The mkdirs result is not checked; if it fails, opening the stream throws and the
			// error is only printed.
			directory.mkdirs();
		}
		OutputStream out = null;
		try {
			// FileOutputStream's second argument is append, the opposite of cover.
			out = new FileOutputStream(new File(directory, fileName), !cover);
			out.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 递归删除文件或目录(连同目录本身)
	 * 
	 * @param path 路径，不存在时什么也不做
	 */
	public static void deleteFilesRecursion(String path) {
		deleteFile(new File(path));
	}

	private static void deleteFile(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion.
		// Children are removed first because a directory must be empty before delete can succeed
		// on it.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}

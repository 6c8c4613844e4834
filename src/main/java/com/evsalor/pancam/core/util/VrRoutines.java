package com.evsalor.pancam.core.util;

import java.io.FileOutputStream;

public class VrRoutines {
	/**
	 * Overwrites file_path with buffer_size bytes. Any exception returns false instead of
	 * propagating.
	 */
	public static boolean dump_file(String file_path, byte[] buffer, int buffer_size) {
		boolean result = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file_path);
			fos.write(buffer, 0, buffer_size);
			fos.close();
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Closes the stream when write failed; a second close after success does nothing.
			try {
				if (fos != null) fos.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}
}

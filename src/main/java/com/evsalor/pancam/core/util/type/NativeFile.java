package com.evsalor.pancam.core.util.type;

import com.evsalor.reliant.customer.type.ICatchFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text form of a file that the native play reads, e.g.
 * {"fileHandle":3,"filePath":"/sdcard/a.mp4"}.
 */
public class NativeFile {
    public static String toICatchFile(ICatchFile file) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileHandle", file.getFileHandle());
            jsonObject.put("filePath", file.getFilePath());
            return jsonObject.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}

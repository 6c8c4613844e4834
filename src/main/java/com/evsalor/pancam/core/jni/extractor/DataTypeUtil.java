/*
 * Turns the JSON texts that native calls return into Java values: one frame's size and time, a
 * list of image sizes, and one stabilization sample. Video and audio formats are handed to the
 * fromString readers of those types. Each of the other readers first checks for null, then parses
 * the text with org.json and reads named fields. On a JSONException it prints the stack trace and
 * falls through to return null. The readers share no state and can be called in any order.
 */
package com.evsalor.pancam.core.jni.extractor;

import com.evsalor.pancam.customer.type.ICatchGLStablizationInfo;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchImageSize;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Reads the JSON texts that native calls answer with. Each method gives null for null or
 * malformed text.
 */
public class DataTypeUtil {

    /**
     * For example {"frameSize":1228800,"presentationTime":0.0333}.
     */
    public static PartialFrameInfo toPartialFrameInfo(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(text);
            // getInt and getDouble throw JSONException when a key is missing or holds a
            // non-number. For example {"frameSize":"x"} ends in the catch and returns null.
            return new PartialFrameInfo(jsonObject.getInt("frameSize"), jsonObject.getDouble("presentationTime"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static ICatchVideoFormat toPartialVideoFormat(String text) {
        return ICatchVideoFormat.fromString(text);
    }

    public static ICatchAudioFormat toPartialAudioFormat(String text) {
        return ICatchAudioFormat.fromString(text);
    }

    /**
     * For example [{"imageW":1280,"imageH":640},{"imageW":640,"imageH":320}].
     */
    public static List<ICatchImageSize> toImageSizes(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(text);
            List<ICatchImageSize> imageSizes = new LinkedList<ICatchImageSize>();
            // Builds one ICatchImageSize per element, in array order. An empty array "[]" gives an
            // empty list, not null.
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element, as in "[1]", throws here. The whole list is then dropped
                // and null is returned, never a partial list.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                imageSizes.add(new ICatchImageSize(jsonObject.getInt("imageW"), jsonObject.getInt("imageH")));
            }
            return imageSizes;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * For example {"time":1.5,"raw":0,"roll":0,"pitch":0}.
     */
    public static ICatchGLStablizationInfo toStablizationInfo(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(text);
            ICatchGLStablizationInfo info = new ICatchGLStablizationInfo();
            // Each value is read as a double and narrowed to float, so digits beyond float
            // precision are lost.
            info.setTime((float) jsonObject.getDouble("time"));
            info.setRaw((float) jsonObject.getDouble("raw"));
            info.setRoll((float) jsonObject.getDouble("roll"));
            info.setPitch((float) jsonObject.getDouble("pitch"));
            return info;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}

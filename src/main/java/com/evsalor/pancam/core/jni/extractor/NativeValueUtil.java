/*
 * Parses one "TAG::value" result string into a typed value. Each reader splits on the separator,
 * requires exactly two pieces whose first equals its own tag, and otherwise returns a fixed
 * fallback: -1 for the numeric readers, -11111 for the error code, false for the boolean and null
 * for the string. Because String.split drops trailing empty pieces, an empty value such as
 * "RET_INT::" counts as malformed. The numeric parsers throw NumberFormatException for non-numeric
 * text.
 */
package com.evsalor.pancam.core.jni.extractor;

public class NativeValueUtil {

    public static int getIntValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_INT_TAG)){
            return -1;
        }else{
            return Integer.parseInt(values[1]);
        }
    }

    public static long getLongValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_LONG_TAG)){
            return -1;
        }else{
            return Long.parseLong(values[1]);
        }
    }

    /**
     * -11111 marks error text that lacks the expected layout; the caller passes it on like any
     * other code.
     */
    public static int getErrValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_ERR_TAG)){
            return -11111;
        }else{
            return Integer.parseInt(values[1]);
        }
    }

    public static boolean getBoolValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_BOOL_TAG)){
            return false;
        }else{
            if(values[1].equals("true")){
                return true;
            }else{
                return false;
            }
        }
    }

    public static double getDoubleValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_DOUBLE_TAG)){
            return -1;
        }else{
            return Double.parseDouble(values[1]);
        }
    }

    public static String getStringValue(String content){
        String[] values = content.split(NativeValueTag.SEPARATOR_TAG);
        if(values.length!=2 || !values[0].equals(NativeValueTag.RETURN_STRING_TAG)){
            return null;
        }else{
            return values[1];
        }
    }
}

/*
 * Holds the text markers of the native result format: a type or error tag, the separator, then the
 * value. For example, "RET_INT::7" is split by NativeValueUtil.
 */
package com.evsalor.pancam.core.jni.extractor;

public class NativeValueTag {
    public final static String SEPARATOR_TAG = "::";
    public final static String RETURN_ERR_TAG = "RET_ERR";
    public final static String RETURN_INT_TAG = "RET_INT";
    public final static String RETURN_LONG_TAG = "RET_LONG";
    public final static String RETURN_BOOL_TAG = "RET_BOOL";
    public final static String RETURN_DOUBLE_TAG = "RET_DOUBLE";
    public final static String RETURN_STRING_TAG = "RET_STRING";

}

package com.evsalor.pancam.core;

import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean class include native plane image data, when RGB, only contains ImageA data, when YUV, including ImageY, ImageU, ImageV
 */
public class VrImageRAW {
    /**
     * Plane buffers are stored under these keys. Sizes come from calculateDataSize for the format
     * given to init.
     */
    public static final int VR_RAW_IMAGE_KEY_A_RGB = 1;
    public static final int VR_RAW_IMAGE_KEY_RGB_A = 2;
    public static final int VR_RAW_IMAGE_KEY_YUV_Y = 17;
    public static final int VR_RAW_IMAGE_KEY_YUV_U = 18;
    public static final int VR_RAW_IMAGE_KEY_YUV_V = 19;

    private int imageW;
    private int imageH;
    private int format;
    private Map<Integer, byte[]> imageData;

    public VrImageRAW() {
        imageData = new HashMap<Integer, byte[]>();
    }

    /**
     * @param foramt VrImage foramt
     * @param imageW image width
     * @param imageH image height
     * @return true, if successful
     * @throws IchInvalidArgumentException if the width or height is not positive
     * @throws IchGLFormatNotSupportedException if the format is not supported
     */
    public boolean init(int foramt, int imageW, int imageH) throws IchInvalidArgumentException, IchGLFormatNotSupportedException {
        if (imageW <= 0 || imageH <= 0) {
            throw new IchInvalidArgumentException("The imageW and imageH must be less or equal than zero.");
        }
        this.imageW = imageW;
        this.imageH = imageH;
        this.format = foramt;
        VrLogger.logI("vrImage_init", "imageW: " + imageW + ", imageH: " + imageH);
        // Formats 148 and 149 use one plane with 4 bytes per pixel, and 150 and 151 use separate
        // Y, U and V planes. Width, height and format are stored before this check, so an
        // unsupported format still overwrites them.
        if (foramt == 148 || foramt == 149) {
            int image_cnt = calculateDataSize(format, 0, imageW, imageH);
            byte[] image = new byte[image_cnt];
            int key = format == 148 ? VR_RAW_IMAGE_KEY_A_RGB : VR_RAW_IMAGE_KEY_RGB_A;
            // Clearing drops any Y/U/V planes from an earlier init, so only the single RGB key
            // stays bound.
            imageData.clear();
            imageData.put(key, image);
        } else if (foramt == 150 || foramt == 151) {
            int imageY_cnt = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_Y, imageW, imageH);
            int imageU_cnt = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_U, imageW, imageH);
            int imageV_cnt = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_V, imageW, imageH);
            byte[] imageY = new byte[imageY_cnt];
            byte[] imageU = new byte[imageU_cnt];
            byte[] imageV = new byte[imageV_cnt];

            imageData.put(VR_RAW_IMAGE_KEY_YUV_Y, imageY);
            imageData.put(VR_RAW_IMAGE_KEY_YUV_U, imageU);
            imageData.put(VR_RAW_IMAGE_KEY_YUV_V, imageV);
        } else {
            throw new IchGLFormatNotSupportedException("This format not supported by VrImage, index: " + format);
        }

        return true;
    }

    /**
     * Put native VR data to bean
     *
     * @param buffer Buffer witch stored image data
     * @return true, if successful
     * @throws IchInvalidArgumentException if the buffer does not hold enough data
     * @throws IchNotSupportedException if the format is not supported
     */
    public boolean putData(ByteBuffer buffer) throws IchInvalidArgumentException, IchNotSupportedException {
        boolean retVal = false;
        // The Y plane is checked against this starting remaining count, and later planes against
        // it minus what the code counts as consumed.
        int dataSize = buffer.remaining();
        int tempRemaining = 0;

        if (format == 148) {
            return putData(VR_RAW_IMAGE_KEY_A_RGB, buffer, dataSize);
        } else if (format == 149) {
            return putData(VR_RAW_IMAGE_KEY_RGB_A, buffer, dataSize);
        } else if (format == 150 || format == 151) {

            int imageY_cnt = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_Y, imageW, imageH);
            int imageU_cnt = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_U, imageW, imageH);
            int position = 0;

            retVal = putData(VR_RAW_IMAGE_KEY_YUV_Y, buffer, dataSize);
            if (!retVal) {
                return false;
            }
            // For example, at 640x480 in format 150, Y takes 307,200 bytes, so U is checked
            // against the remaining count minus 307,200.
            position += imageY_cnt;

            tempRemaining = dataSize - position;
            retVal = putData(VR_RAW_IMAGE_KEY_YUV_U, buffer, tempRemaining);
            if (!retVal) {
                return false;
            }

            // For 151 the buffer moves to absolute index imageY_cnt and position is not advanced.
            // V is then read from where U started, when the buffer began at 0, and is checked
            // against the same count as U.
            if (format == 151) {
                buffer.position(imageY_cnt);
            } else {
                position += imageU_cnt;
            }

            tempRemaining = dataSize - position;
            retVal = putData(VR_RAW_IMAGE_KEY_YUV_V, buffer, tempRemaining);
            if (!retVal) {
                return false;
            }

        } else {
            throw new IchNotSupportedException("The image format is not supported by evsalor VR SDK");
        }

        return true;
    }

    /**
     * Put part of data by given image key
     *
     * @param key      Witch part of native image
     * @param buffer   Buffer witch stored image data
     * @param dataSize The data size still available in the buffer
     * @return true, if successful
     * @throws IchInvalidArgumentException if the buffer does not hold enough data or the key is unknown
     */
    public boolean putData(int key, ByteBuffer buffer, int dataSize) throws IchInvalidArgumentException {
        int image_cnt = calculateDataSize(format, key, imageW, imageH);

        // A shortfall of one byte is accepted: the read stops at dataSize and the last array byte
        // keeps its old value. The check uses the caller's dataSize, so buffer.get can still throw
        // BufferUnderflowException if the buffer holds fewer bytes.
        if (image_cnt > dataSize + 1) {
            throw new IchInvalidArgumentException("The buffer does not contains enough data.");
        } else if (image_cnt == dataSize + 1) {
            image_cnt = dataSize;
        }
        // For YUV formats an unknown key sizes to 0 and then fails here. For RGB formats any key
        // sizes to the full plane, so only this lookup rejects it.
        byte[] image = imageData.get(key);
        if (image != null) {
            buffer.get(image, 0, image_cnt);
        } else {
            throw new IchInvalidArgumentException("Invalid key, not buffer bounded with image key: " + key);
        }

        return true;
    }

    /**
     * Get native image data
     *
     * @param key Witch part of native image
     * @return byte[] to store image data
     * @throws IchInvalidArgumentException if no buffer is bound to the key
     */
    public byte[] getData(int key) throws IchInvalidArgumentException {
        // This returns the stored array itself, so writes to it change this image's data.
        byte[] image = imageData.get(key);
        if (image == null) {
            throw new IchInvalidArgumentException("Invalid key, not buffer bounded with image key: " + key);
        }
        return image;
    }

    /**
     * Get image size of the given part.
     *
     * @param key Witch part of native image
     * @return data size in bytes
     */
    public int getDataSize(int key) {
        return calculateDataSize(format, key, imageW, imageH);
    }

    /**
     * Calculate native data size
     *
     * @param format   Native VR format
     * @param imageKey Witch part of native image
     * @param imageW   image width
     * @param imageH   image high
     * @return data size in bytes, 0 for an unknown key
     */
    private int calculateDataSize(int format, int imageKey, int imageW, int imageH) {
        // RGB formats use 4 bytes per pixel for any key. For example, 640x480 gives 1,228,800.
        if (format == 148 || format == 149) {
            return imageW * imageH * 4;
        } else {
            if (imageKey == VR_RAW_IMAGE_KEY_YUV_Y) {
                return imageW * imageH;
            }
            // Chroma planes are a quarter of Y for 150 and half for 151. The cast truncates, so
            // 3x3 with 0.25 gives 2.
            double factor = 0.5;
            if (format == 150) {
                factor = 0.25;
            }

            if (imageKey == VR_RAW_IMAGE_KEY_YUV_U) {
                return (int) (imageW * imageH * factor);
            } else if (imageKey == VR_RAW_IMAGE_KEY_YUV_V) {
                return (int) (imageW * imageH * factor);
            }
        }

        return 0;

    }


}

package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * The image to show is given either as an ICatchGLImage or as an ICatchGLImageRaw, with or without
 * a display angle. Each update reports failure two ways: a false return, or
 * IchInvalidArgumentException. Callers must handle both. clear declares no exceptions, so it
 * reports failure only by returning false.
 */
public interface ICatchIPancamImage extends ICatchIPancamRender {
    /**
     * Update the image to render.
     *
     * @param image the image to render
     * @return true if success, false if failed
     * @throws IchInvalidArgumentException
     */
    public boolean update(ICatchGLImage image) throws IchInvalidArgumentException;

    /**
     * Update the image to render.
     *
     * @param image        the image to render
     * @param displayAngle set the display angle of this image
     * @return true if success, false if failed
     * @throws IchInvalidArgumentException
     */
    public boolean update(ICatchGLImage image, float displayAngle) throws IchInvalidArgumentException;

    /**
     * Update the image to render.
     *
     * @param image the image to render
     * @return true if success, false if failed
     * @throws IchInvalidArgumentException
     */
    public boolean update(ICatchGLImageRaw image) throws IchInvalidArgumentException;

    /**
     * Update the image to render.
     *
     * @param image        the image to render
     * @param displayAngle set the display angle of this image
     * @return true if success, false if failed
     * @throws IchInvalidArgumentException
     */
    public boolean update(ICatchGLImageRaw image, float displayAngle) throws IchInvalidArgumentException;

    /**
     * Clear the previous rendered image.
     *
     * @return true if success, false if failed
     */
    public boolean clear();
}

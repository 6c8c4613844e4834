/*
 * Feeds pictures to the native renderer of one session through JPancamImage and chooses where they
 * are drawn. Output goes either to a caller's surface through enableRender or to a GL object
 * wrapped as ICatchPancamGL. Switching to either mode first releases any GL object held in
 * pancamGL. The update overloads turn a Bitmap or a raw image into a byte array plus a byte count
 * and pass it to the native side with a pitch value, and clear asks the native side to clear the
 * session.
 */
package com.evsalor.pancam.core.feature;

import android.graphics.Bitmap;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.jni.JPancamImage;
import com.evsalor.pancam.customer.ICatchIPancamImage;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.pancam.customer.type.ICatchGLPanoramaType;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

import java.nio.ByteBuffer;

public final class ICatchPancamImage implements ICatchIPancamImage {
	private int sessionID;
	/**
	 * Holds the GL object from the last enableGLRender call. It is null before that call, and also
	 * after a call whose native side returned a negative ID.
	 */
	private ICatchPancamGL pancamGL;

	public ICatchPancamImage(int sessionID) {
		this.sessionID = sessionID;
	}

	public void releaseResource() {
		if (this.pancamGL != null) {
			this.pancamGL.releaseResource();
		}
	}

	@Override
	public boolean enableRender(ICatchISurfaceContext surfaceContext) {
		// Session and argument exceptions from the native call are printed and turned into a false
		// return rather than rethrown.
		try {
			if (this.pancamGL != null) {
				try {
					this.pancamGL.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
				this.pancamGL.releaseResource();
			}
			return JPancamImage.enableRender_Jni(this.sessionID, surfaceContext.getSurfaceID());
		} catch (IchInvalidSessionException e) {
			e.printStackTrace();
		} catch (IchInvalidArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public ICatchIPancamGL enableGLRender() {
		return enableGLRender(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_SPHERE);
	}

	@Override
	public ICatchIPancamGL enableGLRender(int panoramaType) {
		// The previous GL object is released and dropped before the native call, so a failure
		// below leaves pancamGL null and the method returns null.
		if (this.pancamGL != null) {
			try {
				this.pancamGL.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.pancamGL.releaseResource();
			this.pancamGL = null;
		}

		try {
			int pancamGLID = JPancamImage.enableGLRender_Jni(this.sessionID, panoramaType);
			if (pancamGLID >= 0) {
				this.pancamGL = new ICatchPancamGL(pancamGLID);
			}
		} catch (IchInvalidSessionException e) {
			e.printStackTrace();
		} catch (IchInvalidArgumentException e) {
			e.printStackTrace();
		}
		return this.pancamGL;
	}

	@Override
	public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException {
		// Always throws, so this class never hands out a stream provider.
		throw new IchPermissionDeniedException("this operation not supported.");
	}

	@Override
	public boolean update(ICatchGLImage image) throws IchInvalidArgumentException {
		// Delegates with a pitch value of 0.0f; the raw overload does the same.
		return update(image, 0.0f);
	}

	@Override
	public boolean update(ICatchGLImage image, float pitchValue) throws IchInvalidArgumentException {
		if (image == null || image.getPicture() == null) {
			throw new IchInvalidArgumentException("The image should not null.");
		}
		Bitmap bitmap = image.getPicture();
		// Format 149 takes 4 bytes per pixel, so a picture in another config is copied to
		// ARGB_8888 first; dataSize is then the copied length, e.g. 100x50 gives 20,000.
		if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		int bytes = bitmap.getByteCount();
		ByteBuffer buf = ByteBuffer.allocate(bytes);
		bitmap.copyPixelsToBuffer(buf);
		byte[] array = buf.array();
		int dataSize = bitmap.getWidth() * bitmap.getHeight() * 4;

		// The format passed is always 149, to match the ARGB_8888 pixels copied above.
		return JPancamImage.update_Jni(this.sessionID, 149, bitmap.getWidth(), bitmap.getHeight(), array, dataSize, pitchValue);
	}

	@Override
	public boolean update(ICatchGLImageRaw imageRaw) throws IchInvalidArgumentException {
		return update(imageRaw, 0.0f);
	}

	@Override
	public boolean update(ICatchGLImageRaw imageRaw, float pitchValue) throws IchInvalidArgumentException {
		if (imageRaw == null) {
			throw new IchInvalidArgumentException("The image should not null.");
		}
		// The size is always width times height times four, whatever imageRaw.getFormat() reports;
		// for example, 64x32 gives 8,192.
		int dataSize = imageRaw.getImageW() * imageRaw.getImageH() * 4;
		return JPancamImage.update_Jni(this.sessionID, imageRaw.getFormat(), imageRaw.getImageW(), imageRaw.getImageH(), imageRaw.getBuffer(), dataSize, pitchValue);
	}

	@Override
	public boolean clear() {
		return JPancamImage.clear_Jni(this.sessionID);
	}

}

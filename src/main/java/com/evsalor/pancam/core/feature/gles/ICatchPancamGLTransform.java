/*
 * Wraps one native GL transform ID and forwards view changes to the JNI layer: reset, locate,
 * scale, drag rotation, device-orientation rotation, and gyro and accelerometer samples. Only the
 * owning GL object creates instances, through the protected constructor. That owner sets the
 * package-private deprecated flag when it removes the native transform. After that, every
 * forwarding method throws IchDeprecatedException, and finalize skips its own removal.
 */
package com.evsalor.pancam.core.feature.gles;

import com.evsalor.pancam.core.jni.JPancamGLTransform;
import com.evsalor.pancam.customer.gl.ICatchIPancamGLTransform;
import com.evsalor.pancam.customer.type.ICatchGLPoint;
import com.evsalor.pancam.customer.type.ICatchGLRotation;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * The implement for {@link ICatchIPancamGLTransform}
 */
public class ICatchPancamGLTransform implements ICatchIPancamGLTransform {
	/**
	 * Native transform handle passed to every JPancamGLTransform call.
	 */
	private int glTransformID;
	/** Set by the GL that removes this transform in its releaseResource. */
	boolean deprecated = false;
	
	/**
	 * Protected, so it is reached from this package, where ICatchPancamGL creates it after
	 * obtaining a non-negative ID.
	 */
	protected ICatchPancamGLTransform(int glTransformID) {
		this.glTransformID = glTransformID;
	}

	/**
	 * The native transform is removed when this object is collected, unless its GL's
	 * releaseResource removed it first.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void finalize() {
		try {
			super.finalize();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		if (!this.deprecated) JPancamGLTransform.removeGLTransform_Jni(this.glTransformID);
	}
	
	@Override
	public boolean reset() 
			throws IchDeprecatedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGLTransform.reset_Jni(this.glTransformID);
	}

	@Override
	public boolean locate(float distance) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGLTransform.locate_Jni(this.glTransformID, distance);
	}

	@Override
	public boolean scale(float factor) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGLTransform.scale_Jni(this.glTransformID, factor);
	}
	
	@Override
	public boolean scale(float factor, float distance) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		// Delegates to the one-argument scale, so the deprecated check and the native call both
		// happen there.
		return this.scale(factor);
	}

	@Override
	public boolean rotate(ICatchGLPoint startPoint, ICatchGLPoint endPoint) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		// Only the x and y of each point are read, and they are unpacked into four floats because
		// the native call takes primitives. A null point would fail here, after the deprecated
		// check.
		float startPointX = startPoint.getX();
		float startPointY = startPoint.getY();
		float endPointX = endPoint.getX();
		float endPointY = endPoint.getY();
		return JPancamGLTransform.rotate_Jni(this.glTransformID, startPointX, startPointY, endPointX, endPointY);
	}

	@Override
	public boolean rotate(int rotation, float speedX, float speedY, float speedZ, long timestamp)
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		// Only the four ICatchGLRotation constants reach the native layer, and each case passes
		// the same constant it matched. Any other value, for example one between two of the
		// constants, throws IchInvalidArgumentException before anything is sent.
		switch (rotation) {
			case ICatchGLRotation.ICH_GL_ROTATION_0:
				return JPancamGLTransform.rotate_Jni(this.glTransformID, ICatchGLRotation.ICH_GL_ROTATION_0, speedX, speedY, speedZ, timestamp);
			case ICatchGLRotation.ICH_GL_ROTATION_90:
				return JPancamGLTransform.rotate_Jni(this.glTransformID, ICatchGLRotation.ICH_GL_ROTATION_90, speedX, speedY, speedZ, timestamp);
			case ICatchGLRotation.ICH_GL_ROTATION_180:
				return JPancamGLTransform.rotate_Jni(this.glTransformID, ICatchGLRotation.ICH_GL_ROTATION_180, speedX, speedY, speedZ, timestamp);
			case ICatchGLRotation.ICH_GL_ROTATION_270:
				return JPancamGLTransform.rotate_Jni(this.glTransformID, ICatchGLRotation.ICH_GL_ROTATION_270, speedX, speedY, speedZ, timestamp);
			default:
				throw new IchInvalidArgumentException("The rotation not supported now, the degree should matches landscape or portrait.");
		}
	}

	@Override
	public boolean updateGyro(float speedX, float speedY, float speedZ, long timestamp) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		// The three axis values and the timestamp go to the native layer as given, with no range
		// check on this side. updateAccel below follows the same pattern.
		return JPancamGLTransform.updateGyro_Jni(this.glTransformID, speedX, speedY, speedZ, timestamp);
	}

	@Override
	public boolean updateAccel(float speedX, float speedY, float speedZ, long timestamp) 
			throws IchDeprecatedException, 
			IchInvalidArgumentException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		return JPancamGLTransform.updateAccel_Jni(this.glTransformID, speedX, speedY, speedZ, timestamp);
	}
}

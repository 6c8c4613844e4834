/*
 * Wraps one native GL renderer ID handed out by the playback session. It lazily creates and caches
 * the transform object for that renderer. A single deprecated flag, set once by releaseResource or
 * by finalize, makes most methods throw IchDeprecatedException afterwards. When the flag is set it
 * is also copied to the cached transform, so the transform knows its native side is already gone
 * and does not remove it a second time.
 */
package com.evsalor.pancam.core.feature.gles;

import com.evsalor.pancam.core.jni.JPancamGL;
import com.evsalor.pancam.core.jni.JPancamGLTransform;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.gl.ICatchIPancamGLTransform;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

/**
 * The implement for {@link ICatchIPancamGL}
 */
public class ICatchPancamGL implements ICatchIPancamGL {
	/**
	 * ID of the native GL object, and the key for every JPancamGL call.
	 */
	private int pancamGLID;
	/**
	 * Null until getPancamGLTransform succeeds, and reused on later calls.
	 */
	private ICatchPancamGLTransform pancamGLTransform;
	/**
	 * Once true it stays true, and it guards against a second native removal.
	 */
	private boolean deprecated = false;
	
	public ICatchPancamGL(int pancamGLID) {
		this.pancamGLID = pancamGLID;
	}
	
    /**
     * Collection also frees the native GL, so native removal runs even when releaseResource was
     * never called; after an explicit releaseResource it removes nothing again.
     */
    @SuppressWarnings("deprecation")
	@Override
	public void finalize() {
    	try {
    		super.finalize();
    	} catch (Throwable throwable) {
    		throwable.printStackTrace();
    	}

		this.releaseResource();
	}
    
    public void releaseResource() {
		// Returning early makes repeated calls harmless, including the call from finalize after an
		// explicit release.
		if (this.deprecated) return;
		this.deprecated = true;
		// The transform is flagged before the native removal so that its finalize skips its own
		// removal call.
		if (this.pancamGLTransform != null) this.pancamGLTransform.deprecated = true;
		JPancamGL.removeGL_Jni(pancamGLID);
		JPancamGLTransform.removeGLTransform_Jni(this.pancamGLID);
    }
    
    @Override
    public ICatchIPancamGLTransform getPancamGLTransform() 
    		throws IchDeprecatedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		// Returns the cached transform even if the native side would now hand out another ID.
		if (this.pancamGLTransform != null) return this.pancamGLTransform;
		
        int glTransformID = JPancamGL.getPancamGLTransform_Jni(this.pancamGLID);
        // On a negative ID the method returns null and the field stays null, so the next call asks
        // the native side again.
        if (glTransformID >= 0) this.pancamGLTransform = new ICatchPancamGLTransform(glTransformID);
        return this.pancamGLTransform;
    }
    
    @Override
    public boolean init() 
    		throws IchDeprecatedException, 
			IchGLAlreadyInitedException, 
			IchGLPanoramaTypeNotSupportedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		return JPancamGL.init_Jni(this.pancamGLID);
    }
    
	@Override
	public boolean init(int panoramaType) 
			throws IchDeprecatedException, 
			IchGLAlreadyInitedException, 
			IchGLPanoramaTypeNotSupportedException {
		// If the base init reports false, the panorama type is never changed.
		if (!this.init()) return false;
		// An uninitialised GL or an invalid type from changePanoramaType is printed and turned
		// into a false result. An unsupported panorama type is still thrown to the caller.
		try {
			return this.changePanoramaType(panoramaType);
		} catch (IchGLNotInitedException | IchInvalidArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}
    
    @Override
	public boolean release() 
			throws IchDeprecatedException,
			IchGLNotInitedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGL.release_Jni(this.pancamGLID);
	}
	
    @Override
	public boolean changePanoramaType(int panoramaType) 
    		throws IchGLPanoramaTypeNotSupportedException,
			IchGLNotInitedException, 
			IchInvalidArgumentException {
		return JPancamGL.changePanoramaType_Jni(this.pancamGLID, panoramaType);
	}
    
	@Override
	public boolean setSurface(int surfaceType, ICatchISurfaceContext surfaceContext) 
			throws IchDeprecatedException,
			IchGLNotInitedException, 
			IchGLSurfaceAlreadySetException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGL.setSurface_Jni(this.pancamGLID, surfaceType, surfaceContext.getSurfaceID());
	}
	
	@Override
	public boolean removeSurface(int surfaceType, ICatchISurfaceContext surfaceContext) 
			throws IchDeprecatedException, 
			IchGLNotInitedException, 
			IchGLSurfaceNotSetException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGL.removeSurface_Jni(this.pancamGLID, surfaceType, surfaceContext.getSurfaceID());
	}

	@Override
	public boolean setFormat(int format, int width, int height) 
			throws IchGLNotInitedException, 
			IchGLFormatNotSupportedException, 
			IchDeprecatedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		
		// Remap format 130 to the code the native layer expects.
		if (format == 130) {
			format = 149;
		}
		
		// Every format value other than 130 reaches the native call unchanged, along with width
		// and height.
		return JPancamGL.setFormat_Jni(this.pancamGLID, format, width, height);
	}

	@Override
	public boolean clearFormat() 
			throws IchDeprecatedException, 
			IchGLNotInitedException {
		if (this.deprecated) {
			throw new IchDeprecatedException("The deprecated instance, please get new one.");
		}
		return JPancamGL.clearFormat_Jni(this.pancamGLID);
	}
}

/*
 * Pairs an Android Surface with a native surface context that JNI creates in the constructor. The
 * int ID that JNI returns is kept and passed back on later native calls, such as the viewport
 * update. finalize asks native code to delete that context.
 */
package com.evsalor.pancam.customer.surface;

import android.view.Surface;

import com.evsalor.pancam.core.jni.JSurfaceContext;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

public class ICatchSurfaceContext implements ICatchISurfaceContext {
	private int  surfaceID;
	private Surface surfaceEGL;
	/**
	 * Constructor.<br>
	 * 
	 * @param  glSurface The surface to render on.
	 */
	public ICatchSurfaceContext(Surface glSurface){
		this.surfaceEGL = glSurface;
		// The native context is created right away, so the ID exists before any getter or
		// setViewPort call and stays the same for the whole life of the object.
		this.surfaceID = JSurfaceContext.createSurfaceContext_Jni(glSurface);		
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		JSurfaceContext.deleteSurface_Jni(this.surfaceID);
	}

	@Override
	public int getSurfaceID() {
		return this.surfaceID;
	}

	

	@Override
	public Surface getSurface() {
		return this.surfaceEGL;
	}

	@Override
	public boolean setViewPort(int x, int y, int w, int h) throws IchGLSurfaceNotSetException{
		// The viewport is applied to the native context found by surfaceID, not to the Java
		// Surface. The boolean result comes straight from JNI.
		return JSurfaceContext.setViewPort_Jni(this.surfaceID, x,y,w,h);
	}

}

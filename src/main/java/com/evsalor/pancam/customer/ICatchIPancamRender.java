/*
 * Declares the rendering switch that the image, preview and video playback interfaces all extend.
 * A caller attaches an ICatchISurfaceContext, or enables GL rendering and receives an
 * ICatchIPancamGL to drive it. disableRender returns an ICatchIStreamProvider.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

public interface ICatchIPancamRender {
    public boolean enableRender(ICatchISurfaceContext surfaceContext) throws IchInvalidSessionException, IchPermissionDeniedException, IchInvalidArgumentException;
    /**
     * With no panorama type, the implementation renders the sphere type.
     */
    public ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException;
    public ICatchIPancamGL enableGLRender(int panoramaType) throws IchInvalidSessionException, IchPermissionDeniedException;
    /**
     * Unlike the enable methods, this one returns a stream provider instead of a boolean or GL
     * handle.
     */
    public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException;
}

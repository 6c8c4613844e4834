/*
 * Contract for a panorama GL renderer's lifecycle: set up and tear down, choose a panorama type,
 * describe the incoming video format and size, and attach or detach surfaces keyed by a surface
 * format plus an ICatchISurfaceContext. Each call returns a boolean and reports state errors
 * through checked exceptions, with IchGLNotInitedException on every call except the init methods
 * and getPancamGLTransform. View transforms are reached through the ICatchIPancamGLTransform
 * object that getPancamGLTransform returns.
 */
package com.evsalor.pancam.customer.gl;

import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public interface ICatchIPancamGL {
    boolean init() throws IchGLPanoramaTypeNotSupportedException, IchGLAlreadyInitedException, IchDeprecatedException;
    /**
     * Deprecated overload that declares the same three exceptions as the no-argument init.
     */
    @Deprecated
    boolean init(int panoramaType) throws IchGLPanoramaTypeNotSupportedException, IchGLAlreadyInitedException, IchDeprecatedException;
    boolean release() throws IchGLNotInitedException, IchDeprecatedException;
    ICatchIPancamGLTransform getPancamGLTransform() throws IchDeprecatedException;

    /**
     * The only method here that declares IchInvalidArgumentException and does not declare
     * IchDeprecatedException.
     */
    boolean changePanoramaType(int panoramaType) throws IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException, IchInvalidArgumentException;

    boolean setFormat(int videoFormat, int videoWidth, int videoHeight) throws IchGLFormatNotSupportedException, IchGLNotInitedException, IchDeprecatedException;
    boolean clearFormat() throws IchGLNotInitedException, IchDeprecatedException;

    /**
     * setSurface and removeSurface take the same argument pair, and each declares its own
     * surface-state exception, IchGLSurfaceAlreadySetException or IchGLSurfaceNotSetException.
     */
    boolean setSurface(int surfaceFormat, ICatchISurfaceContext surfaceContext) throws IchGLNotInitedException, IchGLSurfaceAlreadySetException, IchDeprecatedException;
    boolean removeSurface(int surfaceFormat, ICatchISurfaceContext surfaceContext) throws IchGLNotInitedException, IchGLSurfaceNotSetException, IchDeprecatedException;
}

package com.evsalor.pancam.customer.gl;

import com.evsalor.pancam.customer.type.ICatchGLPoint;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public interface ICatchIPancamGLTransform {
    boolean reset() throws IchDeprecatedException;
    boolean locate(float locate) throws IchInvalidArgumentException, IchDeprecatedException;
    boolean scale(float scale) throws IchInvalidArgumentException, IchDeprecatedException;
    /**
     * Deprecated two-axis form; the single-factor scale above it is the current one.
     */
    @Deprecated
    boolean scale(float scaleX, float scaleY) throws IchInvalidArgumentException, IchDeprecatedException;
    boolean rotate(ICatchGLPoint previous, ICatchGLPoint current) throws IchInvalidArgumentException, IchDeprecatedException;

    /**
     * Alternative to the point-pair rotate, by a screen rotation (an ICatchGLRotation value), the
     * speeds on three axes and a timestamp, as the sensor updates below take them.
     */
    boolean rotate(int rotation, float speedX, float speedY, float speedZ, long timestamp) throws IchInvalidArgumentException, IchDeprecatedException;
    boolean updateGyro(float alpha, float beta, float gamma, long timestamp) throws IchInvalidArgumentException, IchDeprecatedException;
    boolean updateAccel(float x, float y, float z, long timestamp) throws IchInvalidArgumentException, IchDeprecatedException;
}

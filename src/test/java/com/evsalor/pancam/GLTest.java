/*
 * Drives the panorama renderer through its life cycle on a loopback session: init, type and format
 * changes, surfaces, release and the view transform. It also covers the still-image path and its
 * render switches. Most checks pin which exception a call throws in the wrong state, such as
 * before init, after release, or on a repeated set or remove. Each test opens its own session
 * through Cameras.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.evsalor.pancam.customer.ICatchIPancamImage;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.gl.ICatchIPancamGLTransform;
import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.pancam.customer.type.ICatchGLPanoramaType;
import com.evsalor.pancam.customer.type.ICatchGLPoint;
import com.evsalor.pancam.customer.type.ICatchGLRotation;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLTest {
    /**
     * Gives a preview renderer that has already passed init, since most renderer calls throw
     * IchGLNotInitedException before it.
     */
    private static ICatchIPancamGL initedGL() throws Exception {
        ICatchIPancamGL gl = Cameras.network().getPreview().enableGLRender();
        assertTrue(gl.init());
        return gl;
    }

    @Test
    public void imageShowsPicturesAndRawImages() throws Exception {
        ICatchIPancamImage image = Cameras.network().getImage();
        assertTrue(image.enableRender(Cameras.surface()));
        // A surface context wrapping null is refused with false, not an exception.
        assertFalse(image.enableRender(new ICatchSurfaceContext(null)));
        ICatchIPancamGL gl = image.enableGLRender();
        assertTrue(gl.init());
        // Both ARGB_8888 and RGB_565 bitmaps are accepted, and so is a 4×2 raw image of format 149
        // with a float argument of 30.
        assertTrue(image.update(new ICatchGLImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))));
        assertTrue(image.update(new ICatchGLImage(Bitmap.createBitmap(100, 50, Bitmap.Config.RGB_565))));
        assertTrue(image.update(new ICatchGLImageRaw(149, 4, 2), 30f));
        assertTrue(image.clear());
        // Each update overload is cast here so that null reaches the intended one. Both reject
        // null with IchInvalidArgumentException.
        assertThrows(IchInvalidArgumentException.class, () -> image.update((ICatchGLImage) null));
        assertThrows(IchInvalidArgumentException.class, () -> image.update((ICatchGLImageRaw) null));
        // On the image path, disableRender throws IchPermissionDeniedException instead of
        // returning.
        assertThrows(IchPermissionDeniedException.class, image::disableRender);
        ICatchIPancamGLTransform transform = gl.getPancamGLTransform();
        // A second enableGLRender, this time with an explicit panorama type, leaves the first
        // renderer uninitialised. Its changePanoramaType then throws IchGLNotInitedException.
        assertNotNull(image.enableGLRender(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_ASTEROID));
        assertThrows(IchGLNotInitedException.class, () -> gl.changePanoramaType(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_SPHERE));
        // The transform taken from the earlier renderer now throws IchDeprecatedException on
        // reset. On a live renderer, as in transformMovesTheView, the same call returns true.
        assertThrows(IchDeprecatedException.class, transform::reset);
    }

    @Test
    public void panoramaGLTakesTypesFormatsAndSurfaces() throws Exception {
        ICatchIPancamGL gl = Cameras.network().getPreview().enableGLRender();
        // Formats can only be set after init.
        assertThrows(IchGLNotInitedException.class, () -> gl.setFormat(150, 1280, 640));
        assertTrue(gl.init());
        assertThrows(IchGLAlreadyInitedException.class, gl::init);
        assertTrue(gl.changePanoramaType(ICatchGLPanoramaType.ICH_GL_PANORAMA_TYPE_ASTEROID));
        // The constant ASTEROID is accepted while the raw code 2 is refused. The same 2 is also
        // refused by init(2) at the end.
        assertThrows(IchGLPanoramaTypeNotSupportedException.class, () -> gl.changePanoramaType(2));
        assertTrue(gl.setFormat(150, 1280, 640));
        assertThrows(IchGLFormatNotSupportedException.class, () -> gl.setFormat(12, 1280, 640));
        // A zero width is reported as an unsupported format, not as an invalid argument.
        assertThrows(IchGLFormatNotSupportedException.class, () -> gl.setFormat(150, 0, 640));
        assertTrue(gl.clearFormat());

        ICatchSurfaceContext surface = Cameras.surface();
        assertTrue(gl.setSurface(0, surface));
        // One surface may be attached under two indexes. It is the repeat of index 0 that throws.
        assertTrue(gl.setSurface(1, surface));
        assertThrows(IchGLSurfaceAlreadySetException.class, () -> gl.setSurface(0, surface));
        assertTrue(gl.removeSurface(0, surface));
        // Removing index 0 twice throws IchGLSurfaceNotSetException on the second call.
        assertThrows(IchGLSurfaceNotSetException.class, () -> gl.removeSurface(0, surface));
        assertTrue(gl.release());
        // After release the renderer counts as not initialised again, so a second release and a
        // type change both throw.
        assertThrows(IchGLNotInitedException.class, gl::release);
        assertThrows(IchGLNotInitedException.class, () -> gl.changePanoramaType(1));

        ICatchIPancamGL typed = Cameras.network().getPreview().enableGLRender();
        assertThrows(IchGLPanoramaTypeNotSupportedException.class, () -> typed.init(2));
    }

    @Test
    public void setFormatPasses130As149() throws Exception {
        ICatchIPancamGL gl = initedGL();
        // The test pins 130 as an accepted format and 131 as refused, both at 1280×640.
        assertTrue(gl.setFormat(130, 1280, 640));
        assertThrows(IchGLFormatNotSupportedException.class, () -> gl.setFormat(131, 1280, 640));
    }

    @Test
    public void transformMovesTheView() throws Exception {
        ICatchIPancamGLTransform transform = initedGL().getPancamGLTransform();
        // On a freshly initialised renderer, reset returns true.
        assertTrue(transform.reset());
        assertTrue(transform.locate(2f));
        // A locate value of 0 is refused while 2 is taken.
        assertThrows(IchInvalidArgumentException.class, () -> transform.locate(0f));
        assertTrue(transform.scale(1.5f));
        assertTrue(transform.scale(1.5f, 2f));
        // A negative scale is refused, while the one-argument and two-argument forms with positive
        // values are taken.
        assertThrows(IchInvalidArgumentException.class, () -> transform.scale(-1f));
        assertTrue(transform.rotate(new ICatchGLPoint(10, 10), new ICatchGLPoint(40, 20)));
        assertTrue(transform.updateGyro(0.1f, 0.2f, 0.3f, 1000L));
        assertTrue(transform.updateAccel(0.1f, 9.8f, 0.3f, 1000L));
        // Rotation code 4 lies outside the accepted set checked in the next test.
        assertThrows(IchInvalidArgumentException.class, () -> transform.rotate(4, 0f, 0f, 0f, 1000L));
    }

    @Test
    public void rotateTakesOnlyTheFourRotationCodes() throws Exception {
        ICatchIPancamGLTransform transform = initedGL().getPancamGLTransform();
        int[] codes = {ICatchGLRotation.ICH_GL_ROTATION_0, ICatchGLRotation.ICH_GL_ROTATION_90,
                ICatchGLRotation.ICH_GL_ROTATION_180, ICatchGLRotation.ICH_GL_ROTATION_270};
        for (int code : codes) {
            assertTrue(transform.rotate(code, 1f, 2f, 3f, 1000L));
        }
        // The angle-like values 90 and 180 are refused as codes, so rotate takes only the
        // ICatchGLRotation constants, not degrees.
        for (int code : new int[]{-1, 90, 180}) {
            assertThrows(IchInvalidArgumentException.class, () -> transform.rotate(code, 1f, 2f, 3f, 1000L));
        }
    }
}

/*
 * Checks the raw-image plane splitter, raw GL image copies and the bitmap helpers. VrImageRAW is
 * given a format, width and height, then a byte buffer. Its plane sizes and contents are read back
 * per key, and the tests pin how sizes follow from the format. The bitmap helpers return new
 * images and give null once the source picture is recycled.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;


import com.evsalor.pancam.core.VrImageRAW;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    @Test
    public void rawImageSplitsAStreamFrameIntoPlanes() throws Exception {
        ICatchIPancamPreview preview = Cameras.network().getPreview();
        // Starts the preview with a 64×32 stream at 30 frames per second, given as parameter text.
        preview.start(Cameras.param("W=64&H=32&FPS=30"));
        // 64 × 32 × 3 / 2 = 3072 bytes: 2048 for the first plane plus 512 for each of the other
        // two.
        ICatchFrameBuffer frame = new ICatchFrameBuffer(64 * 32 * 3 / 2);
        preview.getThumbnail(frame, 100);
        // The planes are read after this second call, from whatever frame the buffer holds then.
        preview.getThumbnail(frame, 100);

        VrImageRAW image = new VrImageRAW();
        // The same 64×32 size as the stream, with format 150, whose planes are read with the YUV
        // keys below.
        assertTrue(image.init(150, 64, 32));
        assertTrue(image.putData(ByteBuffer.wrap(frame.getBuffer(), 0, frame.getFrameSize())));
        byte[] y = image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_Y);
        // Y holds one byte a pixel, 64 × 32 = 2048. U holds a quarter of that, 512.
        assertEquals(2048, y.length);
        assertEquals(512, image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_U).length);
        byte[] ones = new byte[512];
        Arrays.fill(ones, (byte) 1);
        // The V plane must be all ones, and the last Y byte, index 2047, must also be 1.
        assertArrayEquals(ones, image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_V));
        assertEquals(1, y[2047]);
    }

    @Test
    public void rawImageSizesItsPlanesByFormat() throws Exception {
        VrImageRAW image = new VrImageRAW();
        image.init(148, 4, 2);
        // Format 148 at 4×2 gives 4 × 2 × 4 = 32 bytes under the A_RGB key. A 32-byte buffer is
        // accepted.
        assertEquals(32, image.getDataSize(VrImageRAW.VR_RAW_IMAGE_KEY_A_RGB));
        assertTrue(image.putData(ByteBuffer.allocate(32)));
        image.init(149, 4, 2);
        assertEquals(32, image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_RGB_A).length);
        // After re-init with format 149, the A_RGB key is refused while RGB_A gives 32 bytes. The
        // key must match the current format.
        assertThrows(IchInvalidArgumentException.class, () -> image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_A_RGB));
        assertThrows(IchInvalidArgumentException.class, () -> image.putData(ByteBuffer.allocate(30)));
        assertTrue(image.putData(ByteBuffer.allocate(31)));
        image.init(151, 4, 2);
        // Format 151 at 4×2 gives Y 8, U 4 and V 4, so the full buffer is 16 bytes and a 10-byte
        // one is refused.
        assertEquals(8, image.getDataSize(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_Y));
        assertEquals(4, image.getDataSize(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_U));
        assertEquals(4, image.getDataSize(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_V));
        assertTrue(image.putData(ByteBuffer.allocate(16)));
        assertThrows(IchInvalidArgumentException.class, () -> image.putData(ByteBuffer.allocate(10)));
        // An unknown key reports size 0 from getDataSize, but putData with that key throws.
        assertEquals(0, image.getDataSize(5));
        assertThrows(IchInvalidArgumentException.class, () -> image.putData(5, ByteBuffer.allocate(16), 16));

        // A zero width throws IchInvalidArgumentException. An unknown format, 7, throws
        // IchGLFormatNotSupportedException.
        assertThrows(IchInvalidArgumentException.class, () -> image.init(150, 0, 2));
        assertThrows(IchGLFormatNotSupportedException.class, () -> image.init(7, 4, 2));
        // After the two refused init calls, putData throws IchNotSupportedException even for a
        // 64-byte buffer.
        assertThrows(IchNotSupportedException.class, () -> image.putData(ByteBuffer.allocate(64)));
    }

    @Test
    public void glImageRawCopiesFourBytesAPixel() throws Exception {
        byte[] data = new byte[30];
        data[23] = 9;
        ICatchGLImageRaw raw = new ICatchGLImageRaw(150, 2, 3, data);
        // The copy keeps 2 × 3 × 4 = 24 bytes of the 30 given. Index 23, the last byte copied,
        // keeps its 9.
        assertEquals(24, raw.getBuffer().length);
        assertEquals(9, raw.getBuffer()[23]);
        assertEquals(150, raw.getFormat());
        // Without data, the buffer is still sized at four bytes a pixel, 3 × 2 × 4 = 24, even for
        // format 7.
        assertEquals(24, new ICatchGLImageRaw(7, 3, 2).getBuffer().length);
        // Data shorter than four bytes a pixel is refused. So are a zero width and a negative
        // height.
        assertThrows(IchInvalidArgumentException.class, () -> new ICatchGLImageRaw(150, 2, 3, new byte[23]));
        assertThrows(IchInvalidArgumentException.class, () -> new ICatchGLImageRaw(150, 0, 3));
        assertThrows(IchInvalidArgumentException.class, () -> new ICatchGLImageRaw(150, 2, -1, data));
    }

    @Test
    public void bitmapHelpersCropRotateFlipAndSave() throws Exception {
        ICatchGLImage image = new ICatchGLImage(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        // The last two arguments are width and height: cropping 100×50 from (10, 20) gives exactly
        // 100×50.
        Bitmap cropped = ICatchGLImage.crop(image, 10, 20, 100, 50).getPicture();
        assertEquals(100, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        // A 90-degree turn swaps the sides, so 400×300 becomes 300×400.
        Bitmap rotated = ICatchGLImage.rotate(image, 90).getPicture();
        assertEquals(300, rotated.getWidth());
        assertEquals(400, rotated.getHeight());
        // Flip modes 0 and 1 keep the size. Any other mode, such as 2, gives null.
        assertEquals(400, ICatchGLImage.reverseBitmap(image, 0).getPicture().getWidth());
        assertEquals(300, ICatchGLImage.reverseBitmap(image, 1).getPicture().getHeight());
        assertNull(ICatchGLImage.reverseBitmap(image, 2));

        // save writes the named file with a .jpg suffix under the external storage directory.
        assertTrue(image.save("shot"));
        File saved = new File(Environment.getExternalStorageDirectory(), "shot.jpg");
        assertTrue(saved.length() > 0);
        assertNotNull(ICatchGLImage.loadPicture(RuntimeEnvironment.getApplication(), android.R.drawable.ic_menu_camera));
        // Resource ID 0 yields null rather than an exception.
        assertNull(ICatchGLImage.loadPicture(RuntimeEnvironment.getApplication(), 0));

        // Once recycled, getPicture is null, save returns false, and every helper returns null.
        image.recycle();
        assertNull(image.getPicture());
        assertFalse(image.save("gone"));
        assertNull(ICatchGLImage.crop(image, 0, 0, 1, 1));
        assertNull(ICatchGLImage.rotate(image, 90));
        assertNull(ICatchGLImage.reverseBitmap(image, 0));
    }
}

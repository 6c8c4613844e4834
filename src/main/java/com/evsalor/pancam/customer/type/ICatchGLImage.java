/*
 * Wraps an Android Bitmap with helpers to load it from a resource, save it as JPEG, and release
 * its memory. Static helpers crop, rotate or mirror an image, and each returns a new wrapper
 * around a newly created bitmap. A wrapper whose bitmap has been recycled holds null. The save and
 * transform methods then return false or null instead of working on it.
 */
package com.evsalor.pancam.customer.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ICatchGLImage {
    /**
     * Becomes null after recycle(), which the other methods check for.
     */
    private Bitmap picture;

    public ICatchGLImage(Bitmap bitmap) {
        this.picture = bitmap;
    }

    public Bitmap getPicture() {
        return picture;
    }

    public void recycle() {
        if (picture != null) {
            picture.recycle();
            picture = null;
        }
    }

    /**
     * Writes to "<external storage>/<fileName>.jpg", adding the extension itself. It returns false
     * only when there is no bitmap. Open or close failures are printed and then rethrown.
     */
    public boolean save(String fileName) throws IOException {
        if (picture == null) {
            return false;
        }

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(
                    Environment.getExternalStorageDirectory()
                            + "/" + fileName + ".jpg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }

        // Quality 100 is the highest JPEG setting, so compression loss is as small as the encoder
        // allows.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        return true;
    }

    public static ICatchGLImage loadPicture(Context context, int resourceID) {
        Bitmap temp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turning off density scaling keeps the decoded bitmap at the resource's own pixel size,
        // not one resized for the screen density.
        options.inScaled = false;
        temp = BitmapFactory.decodeResource(
                context.getResources(),
                resourceID,
                options);

        // decodeResource yields null when the resource cannot be decoded; that null is passed on
        // to the caller.
        if (temp == null) {
            return null;
        }

        return new ICatchGLImage(temp);
    }

    /**
     * image must not be null. Only its bitmap may be null, and then null is returned.
     */
    public static ICatchGLImage crop(ICatchGLImage image, int x, int y, int width, int height) {
        Bitmap bg = image.getPicture();

        if (bg == null) {
            return null;
        }

        Bitmap finalImage = Bitmap.createBitmap(width, height, bg.getConfig());

        Canvas canvas = new Canvas(finalImage);
        // The source rectangle starts at (x, y) and has the given size, and it is drawn 1:1 onto
        // the new bitmap. E.g. x=10, y=20, width=100, height=50 copies source pixels
        // (10,20)–(110,70).
        canvas.drawBitmap(bg, new Rect(x, y, x + width, y + height), new Rect(0, 0, width, height), null);

        return new ICatchGLImage(finalImage);
    }

    public static ICatchGLImage rotate(ICatchGLImage image, int rotate) {
        Bitmap bg = image.getPicture();

        if (bg == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // The rotation is in degrees. createBitmap sizes the result to the rotated bounds, so 90
        // on a 400×300 bitmap gives 300×400, and true turns on filtering.
        matrix.postRotate(rotate);
        Bitmap finalImage = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), matrix, true);

        return new ICatchGLImage(finalImage);
    }

    public static ICatchGLImage reverseBitmap(ICatchGLImage image, int direction) {
        Bitmap bg = image.getPicture();

        if (bg == null) {
            return null;
        }

        float[] matrixFloat = null;
        // Direction 0 negates x for a left-right mirror and 1 negates y for a top-bottom mirror.
        // Any other value leaves the matrix null.
        switch (direction) {
            // mirror the x axis (left-right flip)
            case 0: {
                matrixFloat = new float[]{
                        -1,  0, 0,
                        0,  1, 0,
                        0,  0, 1};

                break;
            }
            // mirror the y axis (top-bottom flip)
            case 1: {
                matrixFloat = new float[]{
                        1,  0, 0,
                        0, -1, 0,
                        0,  0, 1};

                break;
            }
        }

        if (matrixFloat == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.setValues(matrixFloat);
        // createBitmap moves the mirrored result back into positive coordinates, so the output
        // keeps the source's width and height.
        Bitmap finalImage = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), matrix, true);

        return new ICatchGLImage(finalImage);
    }

}

/*
 * Holds a GL object and a stream provider for subclasses and gives them helpers that release each
 * one and drop the reference. Finalization resets only the stream provider.
 */
package com.evsalor.pancam.core.feature.utils;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;

public class AppFeatureUtils {

    protected ICatchPancamGL pancamGL;
    protected ICatchStreamProvider streamProvider;

    /**
     * super.finalize runs first and any Throwable from it is printed, not rethrown, so the
     * provider reset below still happens.
     */
    public void finalize() {
        try {
            super.finalize();
        } catch ( Throwable throwable ) {
            throwable.printStackTrace();
        }

        __reset_provider_feature();
    }

    protected void __reset_gl_feature() {

        if (this.pancamGL != null) {
            try {
                this.pancamGL.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs even when release() threw, so the resource is freed either way; setting the
            // field to null afterwards makes a second call do nothing.
            this.pancamGL.releaseResource();
            this.pancamGL = null;
        }
    }

    protected void __reset_provider_feature() {
        if (this.streamProvider != null) {
            this.streamProvider.releaseResource();
            this.streamProvider = null;
        }
    }
}

package com.evsalor.pancam.customer.type;

/**
 * Values are 0, 1, 4 and 6. PERSPECTIVE and SPHERE share 1, so a switch cannot list both.
 */
public class ICatchGLPanoramaType {
    public final static int ICH_GL_PANORAMA_TYPE_FISH_EYE     = 0;	/*The fish-eye panorama type.*/
    public final static int ICH_GL_PANORAMA_TYPE_SPHERE       = 1;   /*The sphere panorama type.*/
    /**
     * The perspective panorama type is equal sphere type.
     */
    public final static int ICH_GL_PANORAMA_TYPE_PERSPECTIVE  = 1;	/*The perspective panorama type.*/
    public final static int ICH_GL_PANORAMA_TYPE_ASTEROID     = 4;   /*The asteroid panorama type.*/
    public final static int ICH_GL_PANORAMA_TYPE_VIRTUAL_R    = 6;   /*The virtual_r panorama type.*/
}

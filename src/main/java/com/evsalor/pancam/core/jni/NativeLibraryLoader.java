/*
 * Loads the three native libraries that the JNI classes link against. bLoaded is set only after
 * all three loads return, so an UnsatisfiedLinkError leaves it false and a later call starts again
 * from the first library.
 */
package com.evsalor.pancam.core.jni;

public class NativeLibraryLoader {

	private static boolean bLoaded = false;
	private static final String neonArmArchArray[] = { "armv7a", "armeabi-v7a" };
	private static final String intelArch = "x86";
	
	private static boolean doSupportNeonArmArch(String armArch) {		
		for (String neonArmArchItem : neonArmArchArray) {
			// The array item must contain the argument, not the reverse: "armeabi" matches
			// "armeabi-v7a", while "armeabi-v7a-x" matches nothing.
			if (neonArmArchItem.contains(armArch)) {
				return true;
			}
		}
		return false;
	}
	
	public static void loadLibrary() {
		if(NativeLibraryLoader.bLoaded) {
			return;
		}
		
		NativeLibraryLoader.loadAllLibraries();
		
		NativeLibraryLoader.bLoaded = true;
	}

	
	private static void loadAllLibraries() {
		System.loadLibrary("usb_transport");
		System.loadLibrary("reliant");
		System.loadLibrary("panorama_vr");
	}
	
}

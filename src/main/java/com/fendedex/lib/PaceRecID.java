package com.fendedex.lib;

/**
 * Native bindings to "recidcard", loaded when the class is first initialized. A missing library
 * throws UnsatisfiedLinkError then.
 */
class PaceRecID {
    static {
        System.loadLibrary("recidcard");
    }

    /**
     * Sets the JPEG image to be recognized.
     * @param handle recognizer handle returned by Open
     * @param mask Mask type
     * @param dataSize Number of bytes of the original image
     * @param image Original image (JPEG image data)
     * @return 0 if the image could not be set
     */
    static native int SetImageByJpegMemory(long handle, int mask, int dataSize, byte[] image);
    static native byte[] SaveResultImageMemory(long handle, int mask, int resultImageType, int quality, int width, int height);
    static native int SetCheckIDResult(long handle, int checkIDResult);
    static native int SetCheckBWCopy(long handle, int checkBWCopy);
    static native int FreeImage(long handle);
    static native int Recog(long handle);
    static native int GetResult(long handle, int index, int[] rect, byte[] data, int size);
    static native byte[] GetFaceImageRowData(long handle);
    static native int SetMaskColor(long handle, int red, int green, int blue);
    static native int SetEncrypt(long handle, int result);
    /**
     * Returns 0 on failure; callers treat 0 as no handle.
     */
    static native long Open(String filePath);
    static native int Close(long handle);
}

package com.evsalor.reliant.customer.type;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A file to play, by its handle on
 * the camera and its path.
 */
public class ICatchFile {
    private int fileHandle;
    private String filePath;

    public ICatchFile(int fileHandle, String filePath) {
        this.fileHandle = fileHandle;
        this.filePath = filePath;
    }

    public int getFileHandle() {
        return fileHandle;
    }

    public String getFilePath() {
        return filePath;
    }
}

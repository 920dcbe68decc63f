package com.app.classsicradio.models;

import java.io.File;

/**
 * Name and path pair; a rename sets both. getFile builds a new File from the path on each call.
 */
public class Recording {
    private String fileName;
    private String filePath;

    public Recording(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getName() {
        return fileName;
    }

    public String setName(String name) {
        fileName = name;
        return fileName;
    }

    public String getPath() {
        return filePath;
    }

    public String setPath(String path) {
        filePath = path;
        return filePath;
    }

    public File getFile() {
        return new File(filePath);
    }

    public File setFile(File file) {
        return new File(filePath);
    }
}

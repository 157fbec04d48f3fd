/*
 * Holds a list of file strings, kept by reference through setFiles.
 */
package com.zallero.daming.webbean;

import java.util.List;

public class JsPictureBean {

    private List<String> files;

    public void setFiles(List<String> files) {
        this.files = files;
    }
}

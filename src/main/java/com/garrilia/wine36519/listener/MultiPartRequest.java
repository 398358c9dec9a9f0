/*
 * Contract for a request that collects text values and files by key and hands back both maps.
 */
package com.garrilia.wine36519.listener;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest {
    void addStringUpload(String key, String value);

    void addFileUpload(String key, File file);

    Map<String, String> getStringUploads();

    Map<String, File> getFileUploads();
}

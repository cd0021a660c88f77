package com.belvifen.kqjr.utils;

/**
 * Image paths from the server are relative to the static host; full urls pass unchanged.
 */
public class ImageUrlLinkUtil {
    private static final String IMAGE_HOST = "http://api-static.example/";

    public static String addWithUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return IMAGE_HOST + (path.startsWith("/") ? path.substring(1) : path);
    }
}

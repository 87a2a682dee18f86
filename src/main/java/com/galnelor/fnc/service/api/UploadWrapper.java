package com.galnelor.fnc.service.api;

import okhttp3.MultipartBody;

/**
 * Multipart parts for the older uploads; base.retrofit.UploadWrapper builds them.
 */
public class UploadWrapper {

    public static MultipartBody.Part uploadFilePart(String name, String filePath) {
        return com.galnelor.fnc.base.retrofit.UploadWrapper.uploadFilePart(name, filePath);
    }
}

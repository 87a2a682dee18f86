package com.galnelor.fnc.base.retrofit;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart parts for file uploads.
 */
public class UploadWrapper {

    /** A form part named {@code name} carrying the file at {@code filePath} as an image. */
    public static MultipartBody.Part uploadFilePart(String name, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}

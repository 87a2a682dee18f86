/*
 * Loads a bitmap for a URL through a file cache kept in the app's cache directory under
 * "aliyun_push_images". loadBitmap derives a file name from the URL and decodes the cached file if
 * it exists; otherwise it downloads the file with downloadFile first. downloadFile sends a GET
 * request and turns a non-200 response into an exception carrying the status and error body. A 200
 * body is streamed into the target file by copyStream, and the file is deleted if anything fails.
 * Files are keyed only by the derived name, so two URLs ending in the same segment share one cache
 * entry.
 */
package com.alibaba.sdk.android.push.f;

import android.content.Context;
import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageCache {

    /**
     * Returns null when the download throws; a file that already exists is decoded as it is, with
     * no check of its age or content.
     */
    public static Bitmap loadBitmap(Context context,String url) {
        File cacheDir = new File(context.getCacheDir(),"aliyun_push_images");
        String fileName = getFileName(url);
        File file;
        if(new File(cacheDir,fileName).exists()){
            file=new File(cacheDir,fileName);
        }else {
            try {
                // A failure inside downloadFile deletes any partial file before rethrowing, so a
                // later call downloads again instead of decoding a truncated image.
                downloadFile(url,cacheDir,fileName);
            }catch (Exception e){
                return null;
            }
            file=new File(cacheDir,fileName);
        }
        return NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
    }

    public static String getFileName(String url){
        String originName = url.substring(url.lastIndexOf("/")+1);
        if(originName.contains("?")){
            originName=originName.substring(0,originName.indexOf("?"));
        }
        return originName;
    }

    /**
     * Joins the lines without their line terminators, so a body of "a" and "b" on two lines comes
     * back as "ab".
     */
    public static StringBuilder readAll(BufferedReader reader) throws IOException {
        StringBuilder str = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            str.append(line);
        }
        return str;
    }

    /**
     * Copies in 10 KB chunks until read returns -1; both streams are closed even on failure, and
     * errors from closing are ignored so they cannot replace the copy's own exception.
     */
    private static void copyStream(InputStream inputStream, File targetFile) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte buf[] = new byte[1024 * 10];
            fileOutputStream = new FileOutputStream(targetFile);
            int num;
            while ((num = bufferedInputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, num);
            }
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable e) {
                    //ignore
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    public static void downloadFile(String downloadUrl,File dir,String fileName) throws Exception {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        File tmpFile = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("charset", "utf-8");

            // Any other status, including other 2xx codes, is a failure; the message is the code
            // followed directly by the body, e.g. 404 and "Not Found" give "404Not Found".
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                inputStream = connection.getErrorStream();
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String body = readAll(reader).toString();
                throw new Exception(connection.getResponseCode() + body);
            }

            // The cache directory is created on the first successful response.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            tmpFile = new File(dir,fileName);
            inputStream = connection.getInputStream();
            copyStream(inputStream, tmpFile);
        } catch (Throwable throwable) {
            // a partly written file must not be taken as cached
            try {
                if (null != tmpFile && tmpFile.exists()) {
                    tmpFile.delete();
                }
            } catch (Throwable ignored) {}
            throw throwable;
        } finally {
            // This runs after the catch block, so the connection and streams are released on
            // success and on failure.
            if (connection != null) {
                connection.disconnect();
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

/*
 * A caller first gets a capture intent, which creates an empty JPEG in the directory and remembers
 * its path. After the camera returns, the caller passes getCameraFilePath to
 * getCompressorFilePathWithMaxSize; gallery picks pass their Uri to the gallery variant instead.
 * Both end in compress, which downsamples by powers of two and lowers JPEG quality until the size
 * fits, then writes a new file. Each successful compression leaves one more file in the directory.
 */
package com.galnelor.fnc.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galnelor.fnc.common.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera and gallery intents, and JPEG compression of the chosen picture into a directory. The
 * camera writes through the FileProvider "&lt;package&gt;.fileprovider".
 */
public class PhotoManager {

    /**
     * Longest side, in pixels, allowed after downsampling; it decides the power-of-two sample
     * size.
     */
    private static final int MAX_SIDE = 1920;
    private final File mDir;
    /**
     * Set only by getTakePhotoIntent; null until then, and replaced by each new capture intent.
     */
    private String mCameraFilePath;

    public PhotoManager(File dir) {
        mDir = dir;
    }

    public Intent getSystemGalleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    /** Camera intent writing to a new file in the directory; its path is getCameraFilePath(). */
    public Intent getTakePhotoIntent() throws IOException {
        mDir.mkdirs();
        File file = new File(mDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // createNewFile returns false when the name already exists, such as two calls in the same
        // millisecond, so the intent is never handed a file that was already there.
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        mCameraFilePath = file.getAbsolutePath();
        Context context = MyApplication.getApplication();
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    /** Compresses the picture at path to at most maxBytes; returns the new file's path or "". */
    public String getCompressorFilePathWithMaxSize(Context context, String path, int maxBytes) {
        if (path == null) {
            return "";
        }
        return compress(Uri.fromFile(new File(path)), context, maxBytes);
    }

    public String getCompressorGalleryFilePathWithMaxSize(Context context, Uri uri, int maxBytes) {
        if (uri == null) {
            return "";
        }
        return compress(uri, context, maxBytes);
    }

    private String compress(Uri uri, Context context, int maxBytes) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it reads width and height without allocating pixels; the stream is
            // then reopened because this one has been consumed.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: a 4000x3000 image gives 4000/1=4000, 4000/2=2000, 4000/4=1000, so sample is
            // 4 and the decode is about 1000x750. An undecodable image reports -1 sizes and keeps
            // sample 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality steps down 90, 80 and so on to 10; if even 10 exceeds maxBytes, that output
            // is written anyway, so the file can be larger than asked.
            while (out.size() > maxBytes && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bitmap.recycle();
            mDir.mkdirs();
            File file = new File(mDir, "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, such as an unreadable Uri or a write error, yields an empty string
            // rather than an exception.
            return "";
        }
    }
}

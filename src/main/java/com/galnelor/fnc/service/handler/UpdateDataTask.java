/*
 * Downloads a file from a URL into a path prepared by MyFileUtil, shows progress in one
 * notification, and then opens the system package installer on the result. onPreExecute posts the
 * notification. doInBackground streams the bytes and publishes whole percentages. onProgressUpdate
 * refreshes the notification until 100 arrives, then cancels it and starts the install intent half
 * a second later. onPostExecute acts only on failure. The Builder, the manager and the downloaded
 * path are shared between the background step and the UI-thread callbacks.
 */
package com.galnelor.fnc.service.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.MyFileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDataTask extends AsyncTask<String, Integer, Boolean> {


    private NotificationManager manager          = null;
    private Notification        notification     = null;
    private int                 progress         = 0   ;

    private Context             context;
    private String              mFilePath;
    private String              downloadfilepath;
    private NotificationCompat.Builder mBuilder;

    /**
     * Every notify and cancel uses this id, so the task shows a single notification that each
     * update replaces.
     */
    private static final int    NOTIFICATION_ID  = 18  ;

    public UpdateDataTask(Context context,String filePath) {
        this.context 	=   context ;
        this.mFilePath  =   filePath;
        this.progress   =   0       ;
        manager =   (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    //下载前调用
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle("正在更新");
        //设置小图标
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        mBuilder.setProgress(100,0,false);

        notification = mBuilder.build();

        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File file = MyFileUtil.getInstance().createApkFile(mFilePath);
        // Stored so the UI-thread install step can rebuild the File after the download finishes.
        downloadfilepath =  file.getAbsolutePath();

        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream fos = null;
        try {
            URL durl = new URL(params[0]);
            conn = (HttpURLConnection) durl.openConnection();
            // Connecting gives up after 20 seconds; the exception is caught and the task returns
            // false.
            conn.setConnectTimeout(20000);
            conn.setDoInput(true);
            conn.connect();
            // Any status other than 200 skips the download and falls through to return false.
            if(HttpURLConnection.HTTP_OK==conn.getResponseCode()){
                // This is -1 when the server sends no length, which keeps every computed
                // percentage at 0.
                int fsize = conn.getContentLength();
                input = conn.getInputStream();

                fos = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int len = 0;
                int index = 0;
                int pg = 0;

                publishProgress(pg);

                while ((len = input.read(buffer)) != -1) {
                    index += len;
                    fos.write(buffer, 0, len);
                    // Float division avoids integer truncation: with fsize 4096 and 2048 bytes
                    // read, 2048/4096*100 gives 50.
                    int progress = fsize > 0 ? (int)(((float)index/fsize)*100) : 0;
                    // Publishing only when the whole percentage changes sends at most one UI
                    // update per percent step.
                    if(pg!=progress){
                        pg = progress;
                        publishProgress(pg);
                    }
                }
                fos.flush();
                fos.close();
                input.close();
                // Guarantees a final 100 even when the length was unknown, since that value is
                // what triggers the install step.
                if (pg != 100) {
                    publishProgress(100);
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also runs on exceptions, releasing whichever streams and connection were opened.
            closeQuietly(fos);
            closeQuietly(input);
            if (conn != null) {
                conn.disconnect();
            }
        }

        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progress = values[0];
        mBuilder.setProgress(100, progress, false);
        // A value of 100 marks a finished download: the progress notification is cancelled and the
        // installer opens after a 500 ms delay.
        if (progress == 100) {
            progress = 0;
            manager.cancel(NOTIFICATION_ID);
            // onProgressUpdate runs on the UI thread, so this Handler posts back to that thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent install = new Intent(Intent.ACTION_VIEW);

                    if (!TextUtils.isEmpty(downloadfilepath)) {
                        File file = new File(downloadfilepath);
                        Uri uri = MyFileUtil.getUriForFile(context, file);
                        // From Android N the installer is granted temporary read access to the URI
                        // from MyFileUtil.getUriForFile; older versions get a new-task flag
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        install.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(install);

                        // Reposts the notification with a tap action that reopens the same install
                        // intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID,
                                install, PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(pendingIntent);
                        manager.notify(NOTIFICATION_ID, mBuilder.build());
                    }

                }
            }, 500);
            // Returning here skips the generic notify below, which would otherwise re-show the
            // progress notification that was just cancelled.
            return;
        }
        manager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            mBuilder.setContentTitle("更新失败");
            // A max and progress of zero remove the progress bar from the failed-update
            // notification.
            mBuilder.setProgress(0, 0, false);
            manager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    /**
     * Swallows close errors so that cleanup in finally cannot replace the method's return value.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

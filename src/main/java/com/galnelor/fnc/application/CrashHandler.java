/*
 * Installs itself as the process-wide default uncaught-exception handler, and on a crash shows a
 * toast, reports the exception message to the server, and kills the process about three seconds
 * later. init must run before any crash, because the toast uses the Context that init stores.
 * getInstance lazily creates one shared instance. The crash path runs in a fixed order. First the
 * toast thread starts, then collect enqueues an asynchronous report built from the device model,
 * OS release and exception message. Then the crashing thread sleeps three seconds, finishes all
 * activities and ends the process. The enqueued request and the toast can only run during that
 * sleep.
 */
package com.galnelor.fnc.application;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.galnelor.fnc.entity.request.ErrorInfoParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.service.api.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler; // 系统默认的UncaughtException处理类
    public static CrashHandler crashHandler = null; // CrashHandler实例
    /**
     * Set only by init, so it is null until init has run, and the crash toast needs it.
     */
    private Context context; // 程序的Context对象

    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // Creates the instance on the first call; every later call returns that same object.
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
        }
        return crashHandler;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // Toast needs a thread with a prepared Looper, and the crashing thread may not have one,
        // so a fresh thread prepares its own. Looper.loop does not return, so this thread lives
        // until the process is killed below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, "很抱歉,程序出现异常,3秒后即将退出", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();

        // Only enqueues the upload and returns at once; the request itself runs on another thread
        // during the three-second sleep.
        collect(ex);

        try {
            // Finishing activities and killing the process happen only after the full sleep.
            Thread.sleep(3000);
            ActivityManager.getInstance().finishAllActivity();
            // 杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (InterruptedException e) {
            // If the sleep is interrupted, this method neither finishes the activities nor kills
            // the process.
            e.printStackTrace();
        }
    }

    /**
     * 上报错误信息到服务器
     */
    public void collect(Throwable ex) {
        // getMessage may return null, in which case logContent is sent as null.
        String erroInfo = ex.getMessage();
        String deviceInfo = getDeviceInfo();
        String deviceModel = android.os.Build.MODEL; // 获取设备型号；
        String deviceVersion = android.os.Build.VERSION.RELEASE; // 获取设备版本号；
        final ErrorInfoParam param = new ErrorInfoParam();
        // Fixed app name and platform values tag every report from this app.
        param.setAppName("clinic1-pat");
        param.setPlatformType("Android");
        param.setModelNumber(deviceModel);
        param.setSystemVersion(deviceVersion);
        param.setLogContent(erroInfo);
        // enqueue sends the request asynchronously, so collect does not wait for the server.
        Call<BaseResponseEntity> call = Api.getService().sendErrorInfo(param);
        call.enqueue(new Callback<BaseResponseEntity>() {
            @Override
            public void onResponse(Call<BaseResponseEntity> call, final Response<BaseResponseEntity> response) {
                int code = response.code();
                String msg = response.message();
                BaseResponseEntity entity = response.body();
            }

            @Override
            public void onFailure(final Call<BaseResponseEntity> call, final Throwable t) {
            }
        });

        // Writes the exception message to logcat at error level under the tag "zb".
        Log.e("zb", "deviceInfo:" + erroInfo);
    }

    /**
     * Stores the context for the crash toast and remembers the previous default handler. It then
     * installs this instance for every thread in the process that has no handler of its own.
     */
    public void init(Context ctx) {
        this.context = ctx;
        this.defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
    }

    /**
     * Joins about eighteen Build fields, each behind a Chinese label, into one string with no
     * separator between entries.
     */
    private String getDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("主板:" + Build.BOARD);
        sb.append("系统启动程序版本号：" + Build.BOOTLOADER);
        sb.append("系统定制商：" + Build.BRAND);
        sb.append("设置参数：" + Build.DEVICE);
        sb.append("显示屏参数：" + Build.DISPLAY);
        sb.append("无线电固件版本：" + Build.getRadioVersion());
        sb.append("硬件识别码：" + Build.FINGERPRINT);
        sb.append("硬件名称：" + Build.HARDWARE);
        sb.append("HOST:" + Build.HOST);
        sb.append("修订版本列表：" + Build.ID);
        sb.append(" 硬件制造商：" + Build.MANUFACTURER);
        sb.append("版本：" + Build.MODEL);
        sb.append("硬件序列号:" + Build.SERIAL);
        sb.append("手机制造商：" + Build.PRODUCT);
        sb.append("描述Build的标签：" + Build.TAGS);
        sb.append("TIME:" + Build.TIME);
        sb.append("builder类型：" + Build.TYPE);
        sb.append("USER:" + Build.USER);
        return sb.toString();
    }

}

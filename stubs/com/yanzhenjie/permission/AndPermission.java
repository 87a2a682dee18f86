// Stand-in for AndPermission (no served version works with androidx or has onRequestPermissionsResult): asks
// the platform for permissions for an Activity or an androidx Fragment, and hands the platform's answer
// (onRequestPermissionsResult) to the target's @PermissionYes / @PermissionNo method of that request code.
// A request whose permissions are all held answers yes at once. The dialogs are plain platform AlertDialogs.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    private AndPermission() {
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment);
    }

    /** True when one of the denied permissions is no longer asked for by the platform ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /** Tells why the held-back request is needed; go on asks the platform, cancel answers it as denied. */
    public static AlertDialog rationaleDialog(Context context, final Rationale rationale) {
        // The library's rationaleDialog and defaultSettingDialog return its own dialog wrappers,
        // whose texts can be set before show(). This stub returns plain AlertDialogs with fixed
        // texts.
        return new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("此功能需要您授予相应权限，是否继续？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .create();
    }

    /** Offers to open the app's page in the system settings, where the denied permissions can be granted. */
    public static AlertDialog defaultSettingDialog(final Activity activity, final int requestCode) {
        return settingDialog(activity, new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(settingsIntent(activity), requestCode);
            }
        });
    }

    public static AlertDialog defaultSettingDialog(final Fragment fragment, final int requestCode) {
        return settingDialog(fragment.getActivity(), new Runnable() {
            @Override
            public void run() {
                fragment.startActivityForResult(settingsIntent(fragment.getActivity()), requestCode);
            }
        });
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    private static AlertDialog settingDialog(Context context, final Runnable openSettings) {
        return new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("您已拒绝所需权限，请在设置中授予后再试。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings.run();
                    }
                })
                .create();
    }

    /**
     * Hands the platform's answer to target's method marked @PermissionYes(requestCode) with the granted
     * permissions when all were granted, else to its @PermissionNo(requestCode) method with the denied ones.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            invoke(target, PermissionYes.class, requestCode, granted);
        } else {
            invoke(target, PermissionNo.class, requestCode, denied);
        }
    }

    private static void invoke(Object target, Class<? extends Annotation> marker, int requestCode, List<String> permissions) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(marker);
                int code = annotation instanceof PermissionYes ? ((PermissionYes) annotation).value()
                        : annotation instanceof PermissionNo ? ((PermissionNo) annotation).value() : -1;
                if (annotation != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, permissions);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }

    /** One request: its code, its permissions and who explains them. */
    public static class Request {
        private final Object mTarget;
        private int mRequestCode;
        private String[] mPermissions = new String[0];
        private RationaleListener mRationaleListener;

        Request(Object target) {
            mTarget = target;
        }

        public Request requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            mRationaleListener = listener;
            return this;
        }

        /**
         * Answers yes at once when every permission is held; else asks the platform, first through the
         * rationale listener when the platform says a permission should be explained.
         */
        public void send() {
            Activity activity = mTarget instanceof Fragment ? ((Fragment) mTarget).getActivity() : (Activity) mTarget;
            final List<String> missing = new ArrayList<>();
            boolean explain = false;
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                    explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (missing.isEmpty()) {
                int[] results = new int[mPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                onRequestPermissionsResult(mTarget, mRequestCode, mPermissions, results);
            } else if (explain && mRationaleListener != null) {
                mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                    @Override
                    public void cancel() {
                        int[] results = new int[mPermissions.length];
                        for (int i = 0; i < results.length; i++) {
                            results[i] = missing.contains(mPermissions[i]) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
                        }
                        onRequestPermissionsResult(mTarget, mRequestCode, mPermissions, results);
                    }

                    @Override
                    public void resume() {
                        request(missing);
                    }
                });
            } else {
                request(missing);
            }
        }

        @SuppressWarnings("deprecation")
        private void request(List<String> permissions) {
            String[] asked = permissions.toArray(new String[0]);
            if (mTarget instanceof Fragment) {
                ((Fragment) mTarget).requestPermissions(asked, mRequestCode);
            } else {
                ActivityCompat.requestPermissions((Activity) mTarget, asked, mRequestCode);
            }
        }
    }
}

/*
 * Base for the app's activities. onCreate sets the layout, binds views, optionally registers with
 * EventBus, adds the activity to ActivityManager and then calls the init hooks in a fixed order;
 * onDestroy removes the registration and the list entry. TalkingDataSDK page tracking in onResume
 * and onPause runs only while AccountManager reports the privacy agreement as accepted. It also
 * provides a reused loading dialog, navigation that checks login and profile state, keyboard
 * hiding, a 300 ms touch debounce, and wrappers that request runtime permissions through
 * PermissionUtils.
 */
package com.galnelor.fnc.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.interfaces.OnPermissionListener;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.galnelor.fnc.widget.LoadingDialog;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Built from getClass when the instance is created, so log lines carry the name of the
     * concrete subclass.
     */
    private final String TAG = "TAG" + getClass().getSimpleName();

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate: ");
        //设置根布局
        setContentView(getLayoutId());
        // Fetched here because hideSoftKeyboard uses it without a null check, so that method works
        // only after onCreate.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //状态栏颜色
        if (isSetStatusBarColor()) {
            StatusBarUtils.setColor(this, ResUtils.getColor(R.color.color_light_gray), 0);
        }
        //绑定ButterKnife
        ButterKnife.bind(this);
        //注册
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        //添加Activity至List
        ActivityManager.getInstance().addActivity(this);
        // The hooks run after the layout is set, views are bound and EventBus is registered, in
        // the order initBasePresenter, initCreate, initView, initData, initListener, so each hook
        // can use bound views.
        initBasePresenter();
        initCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    public void initBasePresenter() {

    }

    public void initCreate(Bundle savedInstanceState) {

    }

    /**
     * 获取布局ID
     *
     * @return R.layout.id
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局及控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public void initData() {

    }


    /**
     * 设置监听
     */
    public void initListener() {

    }

    /**
     * 是否设置状态栏颜色
     */
    public boolean isSetStatusBarColor() {
        return true;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time for
     * registration and unregistration to pair up.
     */
    protected boolean isRegisterEventBus() {    //默认不使用EventBus
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy: ");
        //移除Activity至List
        ActivityManager.getInstance().removeActivity(this);
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        // The dialog is dismissed and dropped so it does not outlive this activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        ToastUtils.cancelToast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume: ");
        // Tracking begins only after the agreement is accepted; onPause checks the same flag, so
        // begin and end calls stay paired as long as the flag does not change between them.
        if (!AccountManager.getInstance().isPrivateAgreement()) {
            return;
        }
        TalkingDataSDK.onPageBegin(this, getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause: ");
        // The toast is cancelled before the agreement check, so this happens even when tracking is
        // skipped.
        ToastUtils.cancelToast();
        if (!AccountManager.getInstance().isPrivateAgreement()) {
            return;
        }
        TalkingDataSDK.onPageEnd(this, getClass().getCanonicalName());
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.d(TAG, "finish: ");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.d(TAG, "onRestoreInstanceState: ");
    }

    //接收Event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        // A null event is dropped here, so receiveEvent overrides are never called with null.
        if (event != null) {
            receiveEvent(event);
        }
    }

    //接收Sticky事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    //接收Event事件
    protected void receiveEvent(BaseEvent event) {

    }

    //接收Sticky事件
    protected void receiveStickyEvent(BaseEvent stickyEvent) {

    }

    public void showLoadingDialog(String msg) {

        // The dialog is created once and reused; a null or empty msg leaves the previous message
        // in place.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(BaseActivity.this);
        }
        if (StringUtils.isNotEmpty(msg)) {
            mLoadingDialog.setMessage(msg);
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void launchActivity(Class className) {
        Intent intent = new Intent(this, className);
        // An empty Bundle is attached so the started activity has extras set even when no data is
        // passed.
        intent.putExtras(new Bundle());
        this.startActivity(intent);
    }

    /**
     * 增加判断是否登录的功能,如果已经登录跳转至目标Activity,没有登录先跳转至登录
     *
     * @param className
     */
    public void launchCheckLoginActivity(Class className) {
        // A logged-out user is sent to VerifyCodeLoginActivity, and className is not passed along
        // for after login.
        if (AccountManager.getInstance().isLogin(this)) {
            Intent intent = new Intent(this, className);
            intent.putExtras(new Bundle());
            this.startActivity(intent);
        } else {
            launchActivity(VerifyCodeLoginActivity.class);
        }
    }

    /**
     * 增加判断是否登录与资料完善的功能,如果已经登录跳转至目标Activity,没有登录先跳转至登录
     *
     * @param className
     */
    public void launchCheckPersonDataActivity(Class className) {
        // checkPersonData returns true when it has already opened another screen, so the requested
        // screen opens only when both checks pass.
        if (checkPersonData()) return;
        launchActivity(className);
    }

    /**
     * 增加判断是否登录与资料完善的功能
     */
    public boolean checkPersonData() {
        // Login is checked before profile data, so a logged-out user goes to login even if profile
        // data is also missing; true means a redirect was started.
        if (!AccountManager.getInstance().isLogin(this)) {
            launchActivity(VerifyCodeLoginActivity.class);
            return true;
        } else if (!AccountManager.getInstance().isSetPersonData(this)) {
            PersonInfoActivity.start(this, 1);
            return true;
        }
        return false;
    }

    public void launchActivity(Class className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    private InputMethodManager inputMethodManager;

    public void hideSoftKeyboard() {
        // The keyboard is left alone when the window's soft input mode equals
        // SOFT_INPUT_STATE_HIDDEN exactly, or when no view has focus, since the window token comes
        // from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 防止连续点击
     */
    public boolean isPreventDoubleClick() {
        // Subclasses return false to turn off the touch debounce in dispatchTouchEvent.
        return true;
    }

    private long lastClickTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //区分MotionEvent
        if (isPreventDoubleClick() && ev.getAction() == MotionEvent.ACTION_DOWN) {//只检查down避免一次事件执行多次
            long currentTime = System.currentTimeMillis();
            // Example: a down at 1000 ms passes and records 1000. A down at 1200 ms is consumed
            // because 200 < 300, and the time is not updated, so a down at 1310 ms passes. Move
            // and up events of a blocked gesture still go to super.
            if (currentTime - lastClickTime < 300L) {
                return true;
            }
            lastClickTime = currentTime;
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 从相册
     *
     * @param listener
     */
    public void requestUploadPhotoByGalleryPermission(OnPermissionListener listener) {
        // Each permission helper uses request code 1 and forwards the grant callback to the
        // listener; they differ only in the permissions they ask for.
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 从相机
     *
     * @param listener
     */
    public void requestUploadPhotoByTakePhotoPermission(OnPermissionListener listener) {
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 人脸识别
     *
     * @param listener
     */
    public void requestFaceCapturePermission(OnPermissionListener listener) {
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.CAMERA);
    }

    /**
     * 扫码
     *
     * @param listener
     */
    public void requestScanQrPermission(OnPermissionListener listener) {
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.CAMERA);
    }

    /**
     * 扫码与写内存
     *
     * @param listener
     */
    public void requestScanQrAndWriteStoragePermission(OnPermissionListener listener) {
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获取chat权限
     *
     * @param listener
     */
    public void requestTreatChatPermission(OnPermissionListener listener) {
        PermissionUtils.getInstance().request(this, (permissions, requestCode) -> listener.onActionGranted(permissions, requestCode), 1, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
}

/*
 * Runs the main screen: a five-entry bottom bar whose taps swap a Fragment into R.id.content and
 * recolour the entry icons and labels. On start-up, initData sends an unread-message check and a
 * version check, and also sends a registration-status request and a token refresh when a
 * patientFlow is stored. The registration answer either fetches the registered doctor, whose
 * details then choose a queue, pay, consult or re-queue prompt, or requests an ad popup. Links
 * that open the activity go through getDataFromUrlScheme into actionIntent. Event-bus codes switch
 * tabs through a 100 ms delayed post on mHandler, and onDestroy releases every presenter that was
 * created.
 */
package com.galnelor.fnc.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.ChangeTabEventEntity;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.AdsPopInfo;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.AdsPopInfoContract;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;
import com.galnelor.fnc.interfaces.contract.RefreshTokenContract;
import com.galnelor.fnc.interfaces.contract.VersionContract;
import com.galnelor.fnc.manager.ApkManager;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.AdsPopInfoPresenter;
import com.galnelor.fnc.presenter.DoctorDetailPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.presenter.PreRegistrationPresenter;
import com.galnelor.fnc.presenter.RefreshTokenPresenter;
import com.galnelor.fnc.presenter.VersionPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.fragment.HomeFragment;
import com.galnelor.fnc.ui.fragment.MyFragment;
import com.galnelor.fnc.ui.fragment.SeekDoctorFragment;
import com.galnelor.fnc.ui.fragment.ShopCartFragment;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailsActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.ui.webview.ComActivityWebViewActivity;
import com.galnelor.fnc.util.GlideUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AdsDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity implements AdsPopInfoContract.View, RefreshTokenContract.View {
    /**
     * The fifteen bound views make up the bottom bar, with an icon button, a label and a clickable
     * container for each of five entries. ButterKnife.bind in initView fills them, and the
     * binder's unbind nulls them.
     */
    @Bind(R.id.home_btn)
    ImageButton homeBtn;
    @Bind(R.id.home_tv)
    TextView homeTv;
    @Bind(R.id.home_layout)
    LinearLayout homeLayout;
    @Bind(R.id.seek_doctor_btn)
    ImageButton seekDoctorBtn;
    @Bind(R.id.seek_doctor_tv)
    TextView seekDoctorTv;
    @Bind(R.id.seek_doctor_layout)
    LinearLayout seekDoctorLayout;
    @Bind(R.id.ask_medicine_btn)
    ImageButton askMedicineBtn;
    @Bind(R.id.ask_medicine_tv)
    TextView askMedicineTv;
    @Bind(R.id.ask_medicine_layout)
    LinearLayout askMedicineLayout;
    @Bind(R.id.my_btn)
    ImageButton myBtn;
    @Bind(R.id.my_tv)
    TextView myTv;
    @Bind(R.id.my_layout)
    LinearLayout myLayout;
    @Bind(R.id.ibtn_shopcart)
    ImageButton ibtnShopcart;
    @Bind(R.id.tv_shopcart)
    TextView tvShopcart;
    @Bind(R.id.ll_shopcart)
    LinearLayout llShopcart;


    /**
     * homeFragment is replaced with a new instance on every tap of the home container.
     * currentFragment records the fragment that switchFragment last committed and is compared with
     * the next one by class name.
     */
    public HomeFragment homeFragment;
    //保存当前Fragment
    Fragment currentFragment;

    /**
     * Created once in initView. receiveEvent posts all of its tab switches here, so the handler
     * must exist before any handled event arrives.
     */
    private Handler mHandler;

    /**
     * Holds the last version answer so getStorageYes can still start the update after the storage
     * permission arrives asynchronously.
     */
    private Version apkVersion;
    private VersionPresenter versionPresenter;
    private PreRegistrationPresenter preRegistrationPresenter;
    private MessageCenterPresenter messageCenterPresenter;
    private RefreshTokenPresenter refreshTokenPresenter;
    private DoctorDetailPresenter doctorDetailPresenter;
    /**
     * doctor, preRegister and dialog are shared between the registration callbacks below and the
     * button listeners of the prompts those callbacks open.
     */
    private Doctor doctor;

    /**
     * queryParameter, itemFlow and itemName hold the values read from the most recent link and are
     * passed straight to actionIntent.
     */
    private String queryParameter;
    private String itemFlow;
    private String itemName;
    /**
     * Read from preferences in initData and sent with every start-up request. When it is empty,
     * the registration-status and token requests are skipped.
     */
    private String patientFlow;
    private Register preRegister;
    private Dialog dialog;
    private AdsPopInfoPresenter adsPopInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind in initView, because bind looks the
        // bar views up in this layout.
        setContentView(R.layout.activity_home);
        initApi();
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
        // The bar fields are filled here. bindEvent, clearChioce and setChioceItem all dereference
        // them, so they depend on this call having run first.
        ButterKnife.bind(this);
        // A launch from a link carries its data in this intent. Links that arrive while the
        // activity is alive come through onNewIntent instead.
        Intent intent = getIntent();
        if (intent != null) {
            //获取URLScheme传过来的数据
            getDataFromUrlScheme(intent);
        }
        // The null check creates the handler only once, even if initView runs again.
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    public void initData() {
        patientFlow = PreferenceUtil.getInstance().getPatientFlow(this);
        if (messageCenterPresenter == null) {
            messageCenterPresenter = new MessageCenterPresenter(unReadView);
        }
        // The unread check is sent even when patientFlow is empty. Its answer arrives in
        // unReadView.
        messageCenterPresenter.isContainUnReadMsg(patientFlow);
        if (!TextUtils.isEmpty(patientFlow)) {
            preRegistrationPresenter = new PreRegistrationPresenter(preRegistrationView);
            // The answer arrives in preRegistrationView, which then either fetches the doctor or
            // requests the ad popup.
            preRegistrationPresenter.getRegisterStatus(patientFlow);
            refreshTokenPresenter = new RefreshTokenPresenter(this);
            refreshTokenPresenter.requestServer(patientFlow);
        }
        if (versionPresenter == null) {
            versionPresenter = new VersionPresenter(versionUpdateView);
        }
        // The answer arrives in versionUpdateView.getVersionSuccess, which records the
        // data-version flags and may start an update.
        versionPresenter.getVersion();
        //首页内容
        PreferenceUtil.getInstance().setIsFirstInApp(this, "1");
        // This assignment comes after getRegisterStatus was sent above. The ad request in
        // preRegistrationView uses this presenter, so it relies on the status answer arriving
        // after initData has finished.
        adsPopInfoPresenter = new AdsPopInfoPresenter(this);
        homeFragment = HomeFragment.newInstance();
        // Home is shown first. Because currentFragment is still null, switchFragment always
        // commits on this call.
        switchFragment(homeFragment);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Each handled code defers its work by 100 ms through mHandler, so the tab switch runs in
        // a later message after this handler returns. Unlisted codes are ignored.
        switch (event.getCode()) {
            case 65281:
                //切换至购物车
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchFragment(ShopCartFragment.newInstance());
                        setChioceItem(3);
                    }
                }, 100);

                break;
            case 1044497:
                //跳转至首页
                ChangeTabEventEntity changeTabEntity = (ChangeTabEventEntity) event.getData();
                if (changeTabEntity.getSelect() == 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(HomeFragment.newInstance());
                            setChioceItem(0);
                        }
                    }, 100);

                }
                break;
            case 65286:
                // The data must be a LoginStatus. For type 2, home is shown and then the
                // verification-code login screen is opened on top of it. Other types are ignored.
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    //跳转至首页并打开登录页
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(HomeFragment.newInstance());
                            setChioceItem(0);
                            startActivity(new Intent(HomeActivity.this, VerifyCodeLoginActivity.class));
                        }
                    }, 100);

                }
                break;

        }
    }

    @Override
    public void bindEvent() {
        // The activity itself is the listener for all four containers, so every tap goes into
        // onClick, which dispatches on the view id.
        homeLayout.setOnClickListener(this);
        seekDoctorLayout.setOnClickListener(this);
        llShopcart.setOnClickListener(this);
        myLayout.setOnClickListener(this);
    }

    /**
     * 获取URLScheme传过来的数据
     */
    private void getDataFromUrlScheme(Intent intent) {
        // getData is null for a plain launch, and then nothing is parsed or opened.
        Uri uri = intent.getData();
        if (uri != null) {
            String dataString = intent.getDataString();
            LogUtils.i("gh", dataString);
            // getQueryParameter returns null for an absent key. For example, a link with query
            // executeTypeId=MedDetail&itemFlow=42 sets queryParameter to "MedDetail" and itemFlow
            // to "42" and leaves itemName null, so actionIntent opens the detail screen for item
            // 42.
            queryParameter = uri.getQueryParameter("executeTypeId");//动作类型（Webview：URL链接、MedDetail：详情、PutInCart：加入购物车、VisitMed：问诊购药、QuickMed：快捷购药、Attonity：强迫关注
            itemFlow = uri.getQueryParameter("itemFlow");//商品ID
            itemName = uri.getQueryParameter("itemName");//商品名称
            // The link supplies no action URL of its own. Only the type and the item fields come
            // from the query.
            actionIntent(queryParameter,"",itemFlow,itemName);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the intent the activity was started with, so the new link is
        // read from the intent argument directly.
        super.onNewIntent(intent);
        if (intent != null) {
            //获取URLScheme传过来的数据
            getDataFromUrlScheme(intent);
        }
    }

    /**
     * 根据动作类型跳转界面
     */
    public void actionIntent(String type, String actionUrl, String itemFlow, String itemName) {
        // MedDetail, PutInCart, VisitMed and QuickMed share one branch that opens the medicine
        // detail screen keyed by itemFlow. Attonity and any unlisted type start nothing. Each
        // launching branch runs only when the value it needs is non-empty.
        switch (StringUtils.strSafe(type)) {
            case "Webview":
                if (!StringUtils.isEmpty(actionUrl)) {
                    // URL 链接
                    Intent intent = new Intent(this, ComActivityWebViewActivity.class);
                    // This path sends tag 1 with the url. The ad popup's Webview launch sends only
                    // the url.
                    intent.putExtra("tag", 1);
                    intent.putExtra("url", actionUrl);
                    startActivity(intent);
                }
                break;
            case "MedDetail":
            case "PutInCart":
            case "VisitMed":
            case "QuickMed":
                if (!StringUtils.isEmpty(itemFlow)) {
                    Intent intentMedicineDetail = new Intent(this, MedicineDetailsActivity.class);
                    intentMedicineDetail.putExtra("itemFlow", itemFlow);
                    startActivity(intentMedicineDetail);
                }
                break;
            case "Attonity":

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab pairs a fragment swap with setChioceItem using fixed indices: 0 home, 1 seek
        // doctor, 2 ask medicine, 3 cart and 4 my. The ask-medicine case only recolours the bar
        // and leaves the fragment unchanged.
        switch (v.getId()) {
            case R.id.ll_shopcart:
                switchFragment(ShopCartFragment.newInstance());
                setChioceItem(3);
                break;
            case R.id.home_layout:
                // A new HomeFragment is built on every tap. If a HomeFragment is already showing,
                // switchFragment keeps the shown one and does not commit this instance.
                homeFragment = HomeFragment.newInstance();
                switchFragment(homeFragment);
                setChioceItem(0);
                break;
            case R.id.seek_doctor_layout:
                switchFragment(SeekDoctorFragment.newInstance());
                setChioceItem(1);
                break;
            case R.id.ask_medicine_layout:
                setChioceItem(2);
                break;
            case R.id.my_layout:
                switchFragment(MyFragment.newInstance());
                setChioceItem(4);
                break;
        }
    }

    public void switchFragment(Fragment fragment) {
        // Compares class names, not instances. With a ShopCartFragment showing, a new
        // ShopCartFragment causes no transaction. With a HomeFragment showing, a MyFragment
        // replaces the content and becomes currentFragment. commit() schedules the transaction
        // rather than running it immediately.
        if (currentFragment == null || !fragment.getClass().getName().equals(currentFragment.getClass().getName())) {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.content, fragment).commit();
            // currentFragment is updated only when a transaction was actually committed.
            currentFragment = fragment;
        }
    }


    /**
     * 清除选中的底部item按钮
     */
    private void clearChioce() {

        // Resets all five entries to the unselected colour and plain icon, so setChioceItem only
        // has to highlight one entry afterwards.
        homeTv.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
        homeBtn.setBackgroundResource(R.mipmap.tab_home);
        seekDoctorTv.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
        seekDoctorBtn.setBackgroundResource(R.mipmap.tab_doctor);
        askMedicineTv.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
        askMedicineBtn.setBackgroundResource(R.mipmap.tab_medicine);
        myTv.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
        myBtn.setBackgroundResource(R.mipmap.tab_personal_duihuan);
        tvShopcart.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
        ibtnShopcart.setBackgroundResource(R.mipmap.ic_tab_cart);
    }

    /**
     * 设置当前选中的底部item
     */
    public void setChioceItem(int index) {
        //重置选项
        clearChioce();
        // Worked case: setChioceItem(4) clears all five entries, then gives the my entry the
        // selected colour and tab_personal_s. Index 1 has no break and continues into case 2,
        // which reapplies the unselected look to the medicine entry. Index 2 therefore highlights
        // nothing, and any index outside 0 to 4 leaves the bar fully cleared.
        switch (index) {
            case 0:
                homeTv.setTextColor(getResources().getColor(R.color.bottom_font_selected_color));
                homeBtn.setBackgroundResource(R.mipmap.tab_home_s);
                break;
            case 1:
                seekDoctorTv.setTextColor(getResources().getColor(R.color.bottom_font_selected_color));
                seekDoctorBtn.setBackgroundResource(R.mipmap.tab_doctor_s);
            case 2:
                askMedicineTv.setTextColor(getResources().getColor(R.color.bottom_font_unselect_color));
                askMedicineBtn.setBackgroundResource(R.mipmap.tab_medicine);
                break;
            case 3:
                tvShopcart.setTextColor(getResources().getColor(R.color.bottom_font_selected_color));
                ibtnShopcart.setBackgroundResource(R.mipmap.ic_tab_cart_s);
                break;
            case 4:
                myTv.setTextColor(getResources().getColor(R.color.bottom_font_selected_color));
                myBtn.setBackgroundResource(R.mipmap.tab_personal_s);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour does not run. GlobalUtil decides what
        // leaving this screen does.
        GlobalUtil.getInstance().exit(this);
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to AndPermission, which calls the methods annotated with the matching
        // request code, here 100, the code used in getVersionSuccess.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(100)
    private void getStorageYes(List<String> grantedPermissions) {
        // apkVersion is set in getVersionSuccess before the permission request is sent. The null
        // check covers a grant that arrives without a stored version.
        if (apkVersion != null) {
            ApkManager.getInstance().updateVersion(this, apkVersion);
        }
    }

    //拒绝回调
    @PermissionNo(100)
    private void getStorageNo(List<String> deniedPermissions) {
        showToast(getString(R.string.reject_permission));

        // The settings dialog is shown only when the user chose never to be asked again. A plain
        // refusal ends with the toast.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 0).show();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getTokenSucess(String result) {
        // Stores the refreshed token returned for the patientFlow request sent in initData.
        PreferenceUtil.getInstance().setToken(this, result);
    }

    @Override
    public void getAdsPopInfoSuccess(AdsPopInfo adsPopInfo) {
        View adView = getLayoutInflater().inflate(R.layout.view_dialog_adv, null);
        ImageView ivCover = (ImageView) adView.findViewById(R.id.iv_cover);
        ImageView ivClose = (ImageView) adView.findViewById(R.id.iv_close);
        // The popup image URL is loaded into the cover view before the dialog is shown.
        GlideUtils.loadRadianImage(HomeActivity.this, adsPopInfo.getPopInfo().getPopImgUrl(), ivCover, 0, 4);
        AdsDialog myDialog = new AdsDialog(HomeActivity.this, adView);
        // The type and URL are read once into locals that the cover listener captures.
        String resultType = adsPopInfo.getPopInfo().getType();
        String actionUrl = adsPopInfo.getPopInfo().getActionUrl();
        myDialog.show();
        // The listeners are attached after show(). Taps are handled on this same thread only after
        // this method returns, so none can be missed.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Webview type reacts. For any other type, tapping the cover does nothing
                // and the dialog stays open.
                if ("Webview".equals(resultType)) {
                    Intent intent = new Intent(HomeActivity.this, ComActivityWebViewActivity.class);
                    intent.putExtra("url", actionUrl);
                    startActivity(intent);
                    myDialog.dismiss();
                }
            }
        });
    }

    private MessageCenterContract.View unReadView = new MessageCenterContract.View() {

        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public <T> void getDataSuccess(T data, int type) {
            // Only type 3 is handled, and its data must be a ChatMsgEntity. Other result types are
            // ignored.
            switch (type) {
                case 3:
                    ChatMsgEntity chatMsgEntity = (ChatMsgEntity) data;
                    // The flag is written to a static field in FusionField before the broadcast is
                    // sent, so receivers of the com.galnelor.fnc.redpoint action can read it when
                    // they react.
                    FusionField.containChatMsg = chatMsgEntity.getContainChatMsg();
                    //send broadcast
                    Intent intent = new Intent();
                    intent.setAction("com.galnelor.fnc.redpoint");
                    mContext.sendBroadcast(intent);
                    break;
                default:
            }
        }
    };

    private VersionContract.View versionUpdateView = new VersionContract.View() {
        @Override
        public void dismissProgress() {
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void getVersionSuccess(Version version) {
            //获取app新版本信息
            apkVersion = version;
            // Each stored data version is compared with the server's value. For example, a stored
            // dict_version of "3" against a server value of "4" writes is_update_dict "1" and then
            // stores "4", so the next launch with "4" writes "0". A missing stored value also
            // writes "1".
            String dict_version = PreferenceUtil.getInstance().getPublicString(HomeActivity.this, "dict_version");
            String district_version = PreferenceUtil.getInstance().getPublicString(HomeActivity.this, "district_version");
            if (TextUtils.isEmpty(dict_version) || !dict_version.equals(version.getDictVersion())) {
                PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "is_update_dict", "1");
            } else {
                PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "is_update_dict", "0");
            }
            if (TextUtils.isEmpty(district_version) || !district_version.equals(version.getDistrictVersion())) {
                PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "is_update_district", "1");
            } else {
                PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "is_update_district", "0");
            }
            // The stored versions are overwritten only after both flags are computed. Doing it
            // earlier would compare each server value with itself and always write "0".
            PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "district_version", version.getDistrictVersion());
            PreferenceUtil.getInstance().setPublicString(HomeActivity.this, "dict_version", version.getDictVersion());
            // Any answer other than "No" leads to the update path.
            if (!"No".equals(version.getIsUpdate())) {
                // With the write-storage permission already held, the update starts at once.
                // Otherwise the request below sends its answer to getStorageYes or getStorageNo.
                if (AndPermission.hasPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    //更新版本
                    ApkManager.getInstance().updateVersion(HomeActivity.this, version);
                } else {
                    // Request code 100 links this request to the annotated callbacks. The
                    // rationale listener shows the library's rationale dialog when an explanation
                    // is needed before asking again.
                    AndPermission.with(HomeActivity.this)
                            .requestCode(100)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    AndPermission.rationaleDialog(HomeActivity.this, rationale).show();
                                }
                            })
                            .send();
                }
            }
        }
    };

    private PreRegistrationContract.View preRegistrationView = new PreRegistrationContract.View() {
        @Override
        public void dismissProgress() {

        }

        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void getRegisterSuccess(RegistrationInfo registerId) {
        }

        @Override
        public void getRegisterStatusSuccess(RegisterStatusRespEntity registerStatusRespEntity) {
            // The registration status decides the start-up prompt. A registration with a doctor
            // flow fetches that doctor; otherwise the ad popup is requested. This path never
            // triggers both.
                    preRegister = registerStatusRespEntity.getRegisterInfo();
                    // preRegister is kept in a field because doctorDetailView later reads its
                    // status, payment state, flows, key and number. The doctor request sends both
                    // patientFlow and the registration's user flow.
                    if (preRegister != null && !TextUtils.isEmpty(preRegister.getUserFlow())) {
                        doctorDetailPresenter = new DoctorDetailPresenter(doctorDetailView);
                        doctorDetailPresenter.getDoctorData(patientFlow, preRegister.getUserFlow());
                    } else {
                        adsPopInfoPresenter.requestServer(patientFlow);
                    }
        }
    };

    private DoctorDetailContract.View doctorDetailView = new DoctorDetailContract.View() {
        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public <T> void getDataSuccess(T data, int type) {
            // Only type 0 is handled, and a null doctor shows nothing. preRegister must already be
            // set, which the preRegistrationView callback does before sending this request.
            switch (type) {
                case 0:
                    doctor = (Doctor) data;
                    if (doctor != null) {
                        // The prompt is chosen by statusId and then payStatusId. UnSee with Payed
                        // offers the queue, UnSee with UnPay offers payment, InSee offers a video
                        // or text consultation depending on registerTypeId, and OverSee offers a
                        // new queue. Any other combination shows no dialog.
                        String statusId = preRegister.getStatusId();//未就诊：UnSee；就诊中：InSee；已就诊：OverSee；
                        String payStatusId = preRegister.getPayStatusId();//支付状态：已支付：Payed；未支付：UnPay)
                        if ("UnSee".equals(statusId)) {
                            if ("Payed".equals(payStatusId)) {
                                //弹出提示框
                                dialog = DialogManager.getInstance().showMessageDialog(HomeActivity.this, "\u60a8\u5df2\u652f\u4ed8\uff0c\u662f\u5426\u8fdb\u5165\u6392\u961f\uff1f", "\u7a0d\u540e", "\u786e\u5b9a", 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                        Bundle b = new Bundle();
                                        // jumpFlag JUMPFLAG_QUEUE marks entry to the queue after
                                        // payment; the OverSee branch sends JUMPFLAG_RESUME.
                                        b.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                        b.putSerializable("doctor", doctor);
                                        b.putString("schFlow", preRegister.getSchFlow());
                                        b.putString("registerFlow", preRegister.getRegisterFlow());
                                        skipActivity(PatientQueueActivity.class, b);
                                    }
                                });
                            } else if ("UnPay".equals(payStatusId)) {
                                //弹出提示框
                                dialog = DialogManager.getInstance().showMessageDialog(HomeActivity.this, "\u60a8\u5df2\u6302\u53f7\u5c1a\u672a\u652f\u4ed8\uff0c\u662f\u5426\u53bb\u652f\u4ed8\uff1f", "\u7a0d\u540e", "\u786e\u5b9a", 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                        // The price is converted with Double.valueOf. The
                                        // registration's flows, dynamic key, register number and
                                        // video type are passed along with the doctor.
                                        PayActivity.launch(HomeActivity.this, PayActivity.PAY_REGISTER, preRegister.getRegisterFlow(), doctor,
                                                Double.valueOf(doctor.getRegVideoPrice()), preRegister.getSchFlow(), preRegister.getDynamicKey(),
                                                preRegister.getRegisterNo(), preRegister.getVideoType());
                                    }
                                });
                            }
                        } else if ("InSee".equals(statusId)) {
                            if (preRegister.getRegisterTypeId().equals("Video")) {
                                dialog = DialogManager.getInstance().showMessageDialog(HomeActivity.this, "\u60a8\u6b63\u5728\u5c31\u8bca\u4e2d\uff0c\u662f\u5426\u8fdb\u5165\u89c6\u9891\u95ee\u8bca\uff1f", "\u7a0d\u540e", "\u786e\u5b9a", 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                        // A videoType of Agora starts the Agora call with the
                                        // dynamic key. Any other value starts the TxCloud call
                                        // with the register number instead.
                                        if ("Agora".equals(preRegister.getVideoType())) {
                                            TreatChatActivity.startAgoraVideo(HomeActivity.this, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                                    doctor.getImgUrl(), preRegister.getRegisterFlow(), "", preRegister.getDynamicKey(), false);
                                        } else {
                                            TreatChatActivity.startTxCloudVideo(HomeActivity.this, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                                    doctor.getImgUrl(), preRegister.getRegisterFlow(), "", preRegister.getRegisterNo(), false);
                                        }
                                    }
                                });
                            } else {
                                dialog = DialogManager.getInstance().showMessageDialog(HomeActivity.this, "\u60a8\u6b63\u5728\u5c31\u8bca\u4e2d\uff0c\u662f\u5426\u8fdb\u5165\u56fe\u6587\u95ee\u8bca\uff1f", "\u7a0d\u540e", "\u786e\u5b9a", 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                        Intent intentChat = new Intent(HomeActivity.this, ChatMessageActivity.class);
                                        intentChat.putExtra("doctor", doctor);
                                        // The chat screen is started for a result under request
                                        // code 16, with the doctor passed as an extra.
                                        startActivityForResult(intentChat, 16);
                                    }
                                });
                            }
                        } else if ("OverSee".equals(statusId)) {
                            //弹出提示框
                            dialog = DialogManager.getInstance().showMessageDialog(HomeActivity.this, getString(R.string.wether_confirm_need_again_queue), getString(R.string.give_up), getString(R.string.again_queue), 2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);
                                    Bundle b = new Bundle();
                                    b.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_RESUME);
                                    b.putSerializable("doctor", doctor);
                                    b.putString("schFlow", preRegister.getSchFlow());
                                    b.putString("registerFlow", preRegister.getRegisterFlow());
                                    skipActivity(PatientQueueActivity.class, b);
                                    // finish() closes this screen after the re-queue launch. The
                                    // JUMPFLAG_QUEUE branch leaves it open.
                                    finish();
                                }
                            });
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each presenter is checked for null because several are created only on some paths. The
        // registration and token presenters exist only when a patientFlow was stored, and the
        // doctor presenter only after a registration with a user flow. The first two are released
        // with detach and the rest with unsubscribe.
        if (versionPresenter != null) {
            versionPresenter.detach();
        }
        if (preRegistrationPresenter != null) {
            preRegistrationPresenter.detach();
        }
        if (doctorDetailPresenter != null) {
            doctorDetailPresenter.unsubscribe();
        }
        if (adsPopInfoPresenter != null) {
            adsPopInfoPresenter.unsubscribe();
        }
        if (refreshTokenPresenter != null) {
            refreshTokenPresenter.unsubscribe();
        }
        if (messageCenterPresenter != null) {
            messageCenterPresenter.unsubscribe();
        }
    }

}

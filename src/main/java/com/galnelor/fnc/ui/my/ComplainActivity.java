/*
 * Collects a complaint or report form, checks every field on submit and passes the filled request
 * to the screen's presenter, closing the screen once the save succeeds. The complaint-type and
 * ID-type pickers use dictionary lists read from local storage at start-up. When a list is empty,
 * the tap fetches it through the dictionary presenter, and getDictSuccess stores it and opens the
 * picker. The region field can be prefilled from a location fix that starts once permissions are
 * granted, and the same province, city and district ids preselect the three-level region picker,
 * whose data is cached locally or fetched through the district presenter. The occurrence time
 * comes from two chained dialogs and must not lie in the future, and the lifecycle overrides wrap
 * the base calls with tracing hooks.
 */
package com.galnelor.fnc.ui.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.SaveComplaintReqParams;
import com.galnelor.fnc.entity.response.City;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.District;
import com.galnelor.fnc.entity.response.Province;
import com.galnelor.fnc.interfaces.OnPermissionListener;
import com.galnelor.fnc.interfaces.contract.ChineseDistrictContract;
import com.galnelor.fnc.interfaces.contract.ComplainContract;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ChineseDistrictPresenter;
import com.galnelor.fnc.presenter.ComplaintPresenter;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.util.AMapLocationUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 投诉举报
 */
public class ComplainActivity extends BaseMvpActivity<ComplaintPresenter> implements ComplainContract.View, DictInfoContract.View,
        OnPermissionListener, AMapLocationUtils.MyLocationListener, ChineseDistrictContract.View {

    /**
     * Log tag used by the picker selection callbacks; it is the literal prefix TAG followed by the
     * simple class name.
     */
    private static final String TAG = "TAG" + ComplainActivity.class.getSimpleName();

    /**
     * Request tags passed to getDict and handed back to getDictSuccess, which switches on them to
     * decide which list to store and which picker to open, so the two values must differ.
     */
    private static final int REQ_TAG_ID_TYPE = 230; //证件类型
    private static final int REQ_TAG_COMPLAINT_TYPE = 968;//投诉类型



    /**
     * Requested together in initData with request code 1; the first location fetch is started from
     * onActionGranted once the request is granted.
     */
    public static final String[] NEEDPERMISSIONS = {
            /**
             * 0:粗略定位
             */
            Manifest.permission.ACCESS_COARSE_LOCATION,
            /**
             * 1:定位权限
             */
            Manifest.permission.ACCESS_FINE_LOCATION,
            /**
             * 2:写入权限
             */
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            /**
             * 3:读取
             */
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_respondent_name)
    EditText mEtRespondentName;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectDate;
    @BindView(R.id.tv_select_complain_type)
    TextView mTvSelectComplainType;
    @BindView(R.id.et_complain_title)
    EditText mEtComplainTitle;
    @BindView(R.id.tv_select_id_type)
    TextView mTvSelectIdType;
    @BindView(R.id.et_id_num)
    EditText mEtIdNum;
    @BindView(R.id.et_complainant_name)
    EditText mEtComplainantName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_complain_content)
    EditText mEtComplainContent;
    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rg_demand_type)
    RadioGroup mRgDemandType;
    @BindView(R.id.rb_demand_type_complain)
    RadioButton mRbDemandTypeComplain;
    @BindView(R.id.rb_demand_type_report)
    RadioButton mRbDemandTypeReport;

    /**
     * Chosen occurrence time, or null until a valid past time is picked; a future pick resets it
     * to null, and submit refuses to continue while it is null.
     */
    private Calendar mSelectDate;

    /**
     * Selected complaint type and the list behind its picker; the index from onOptionsSelect is
     * used directly on the list, so the list must not be replaced between showing the picker and
     * selecting.
     */
    private Dict mSelectComplainTypeDict;
    private List<Dict> mComplaintTypeDictList;

    /**
     * Same pairing for the ID type picker, loaded under the ComplaintIdType key.
     */
    private Dict mSelectIdTypeDict;
    private List<Dict> mIdTypeDictList;

    private DictInfoPresenter mDictInfoPresenter;
    private ChineseDistrictPresenter mChineseDistrictPresenter;

    /**
     * Provinces for the region picker, each carrying its cities and their districts; read from
     * local storage in initData or replaced by getDataSuccess after a fetch.
     */
    private List<Province> mProvinceList;

    /**
     * Rebuilt by showChooseDistrict from mProvinceList so that index i in all three level lists
     * refers to the same province, and index j in mCityList.get(i) to the same city as
     * mDistrictList.get(i).get(j).
     */
    private List<List<City>> mCityList;

    private List<List<List<District>>> mDistrictList;

    /**
     * Current region ids and names, set either by a location fix or by the region picker; the ids
     * drive the preselection in showLocationDistrict and the names make up the region field text.
     */
    private String mDistrictName;
    private String mDistrictId;

    private String mProvinceName;
    private String mProvinceId;

    private String mCityId;
    private String mCityName;

    /**
     * Picker indexes computed by showLocationDistrict; 0 stands for the first entry at a level
     * when no id matched there.
     */
    private int opts1 = 0;
    private int opts2 = 0;
    private int opts3 = 0;

    /**
     * Used here only as the denominator of the character counter, so an empty content field shows
     * 0/1000.
     */
    private int mMaxContentLength = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public ComplaintPresenter initPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("投诉举报");

        int etLength = mEtComplainContent.getText().length();
        // Starts the counter from the field's current length so it is right even if the field
        // already holds text when the view is set up.
        mTvContentNum.setText(etLength + "/" + mMaxContentLength);
    }

    @Override
    public void initData() {
        // These two presenters are separate from the base presenter and receive this activity as
        // their view for dictionary and district results.
        mDictInfoPresenter = new DictInfoPresenter(this);
        mChineseDistrictPresenter = new ChineseDistrictPresenter(this);

        PermissionUtils.getInstance().request(this, this, 1, NEEDPERMISSIONS);

        // Cached lists read here may be empty; the matching field then fetches its data on its
        // first tap instead of showing the picker.
        mComplaintTypeDictList = DictUtils.getSavedDict(this, "ComplaintType");
        mIdTypeDictList = DictUtils.getSavedDict(this, "ComplaintIdType");
        mProvinceList = DictUtils.getDistrictList(this);
    }

    @Override
    public void initListener() {
        mEtComplainContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole field after each change, so pasting or deleting many
                // characters updates the counter the same way a single keystroke does.
                int length = mEtComplainContent.getText().length();
                mTvContentNum.setText(length + "/" + mMaxContentLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Initialises the location utility and asks for a fix, delivered back through result; the
     * granted list is not inspected, so any grant reported here starts the fetch.
     */
    @Override
    public void onActionGranted(List<String> grantedPermissions, int requestCode) {
        AMapLocationUtils.init(this);
        AMapLocationUtils.getLocation(this);
    }

    /**
     * A null location with error code 12 opens a dialog offering the system location settings; a
     * null location with any other code is ignored and the region field keeps its text.
     */
    @Override
    public void result(AMapLocation location, int errorCode) {
        if (location == null) {
            if (errorCode == 12) {
                new AlertDialog.Builder(this).setMessage("未打开定位服务，去开启！")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 65284 is matched in onActivityResult, which
                                // restarts location when the user comes back from settings,
                                // whatever the result code.
                                startActivityForResult(settingsIntent, 65284);
                            }
                        }).show();
            }
        } else {
            // Stores the fix's area code as the district id and derives the province and city ids
            // from prefixes of it padded with zeros; if subString keeps the first n characters,
            // area code 110105 gives province 110000 and city 110100, which showLocationDistrict
            // then matches against the region list.
            mDistrictId = location.getAdCode();
            mDistrictName = location.getDistrict();
            mProvinceId = StringUtils.subString(mDistrictId, 2) + "0000";
            mProvinceName = location.getProvince();
            mCityId = StringUtils.subString(mDistrictId, 4) + "00";
            mCityName = location.getCity();
            // Names are joined with no separator; submit later sends this displayed text as the
            // complaint address.
            mTvSelectCity.setText(mProvinceName + mCityName + mDistrictName);
        }
    }


    /**
     * Only the location-settings request code is handled here; results for any other request code
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 65284) {
            //启动定位
            AMapLocationUtils.startLocation();
        }
    }


    /**
     * Single click handler for back, the date field, the three pickers and submit; each picker tap
     * shows cached data, or fetches it when empty and lets the success callback open the picker.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_select_date, R.id.tv_select_complain_type, R.id.tv_select_id_type,
            R.id.tv_select_city, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_select_date:
                showDateSelectDialog();
                break;
            case R.id.tv_select_complain_type:
                if (CollectionUtils.isEmpty(mComplaintTypeDictList)) {
                    mDictInfoPresenter.getDict(REQ_TAG_COMPLAINT_TYPE);
                } else {
                    showComplaintTypePicker();
                }

                break;
            case R.id.tv_select_id_type:
                if (CollectionUtils.isEmpty(mIdTypeDictList)) {
                    mDictInfoPresenter.getDict(REQ_TAG_ID_TYPE);
                } else {
                    showIdTypePicker();
                }
                break;
            case R.id.tv_select_city:
                if (CollectionUtils.isEmpty(mProvinceList)) {
                    mChineseDistrictPresenter.getData();
                } else {
                    showChooseDistrict();
                }
                break;
            case R.id.btn_submit:
                SaveComplaintReqParams complaintReqParams = new SaveComplaintReqParams();
                // The patient identifier is taken from the account manager before any checks run,
                // so it is set on every request that reaches the presenter.
                complaintReqParams.setPatientFlow(AccountManager.getInstance().getPatientFlow(this));

                // Fields are checked in a fixed order and submit stops at the first missing or
                // invalid one with a single toast; the request is sent only after every check
                // passes.
                String respondentName = StringUtils.getEditText(mEtRespondentName);
                if (StringUtils.isEmpty(respondentName)) {
                    toast("请输入被投诉举报人姓名");
                    return;
                } else {
                    complaintReqParams.setPsnName(respondentName);
                }

                // Null here also covers a time rejected as future in the dialog.
                if (mSelectDate == null) {
                    toast("请选择问题发生时间");
                    return;
                } else {
                    //精确到时
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
                    // Sends the time cut down to the hour as a ten-digit yyyyMMddHH string, so the
                    // minutes picked and displayed are not sent.
                    String format = sdf.format(mSelectDate.getTime());
                    complaintReqParams.setOccurDate(format);
                }

                String code = null;
                // The complaint button maps to code 1 and the report button to code 2; with
                // neither checked, getCheckedRadioButtonId returns -1 and the default branch stops
                // submit.
                int checkedRadioButtonId = mRgDemandType.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rb_demand_type_complain:
                        code = "1";
                        break;
                    case R.id.rb_demand_type_report:
                        code = "2";
                        break;
                    default:
                        toast("请选择诉求类型");
                        return;
                }
                complaintReqParams.setDemandTypeCode(code);

                if (mSelectComplainTypeDict == null) {
                    toast("请选择投诉举报类型");
                    return;
                } else {
                    // The request carries the dictionary id, not the displayed name.
                    complaintReqParams.setComplaintTypeCode(mSelectComplainTypeDict.getDictId());
                }

                String complainTitle = StringUtils.getEditText(mEtComplainTitle);
                if (StringUtils.isEmpty(complainTitle)) {
                    toast("请输入投诉举报标题");
                    return;
                } else {
                    complaintReqParams.setComplaintTitle(complainTitle);
                }

                String complainText = StringUtils.getEditText(mEtComplainContent);
                if (StringUtils.isEmpty(complainText)) {
                    toast("请输入投诉举报正文");
                    return;
                } else {
                    complaintReqParams.setComplaintText(complainText);
                }

                if (mSelectIdTypeDict == null) {
                    toast("请输入举报人证件类型");
                    return;
                } else {
                    complaintReqParams.setIdcardTypeCode(mSelectIdTypeDict.getDictId());
                }

                String idNum = StringUtils.getEditText(mEtIdNum);
                if (StringUtils.isEmpty(idNum)) {
                    toast("请输入证件号码");
                    return;
                } else{
                    complaintReqParams.setIdcardNo(idNum);
                }
                String complainantName = StringUtils.getEditText(mEtComplainantName);
                if (StringUtils.isEmpty(complainantName)) {
                    toast("请输入举报人姓名");
                    return;
                } else{
                    complaintReqParams.setComplaintName(complainantName);
                }
                // An empty phone and a phone rejected by ValidateUtils.isMobile get different
                // messages, and only a phone that passes is set on the request.
                String phone = StringUtils.getEditText(mEtPhone);
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入举报人手机号");
                    return;
                } else {
                    if (!ValidateUtils.isMobile(phone)) {
                        toast("请输入正确的手机号");
                        return;
                    }
                    complaintReqParams.setComplaintPhone(phone);
                }

                // The address is the displayed region text rather than the stored ids, so regions
                // filled by the location fix and by the picker are sent the same way.
                String city = StringUtils.getTextView(mTvSelectCity);
                if (StringUtils.isEmpty(city)) {
                    toast("请选择所在省份/城市");
                    return;
                } else{
                    complaintReqParams.setComplaintAddress(city);
                }

                String address = StringUtils.getEditText(mEtAddress);
                if (StringUtils.isEmpty(address)) {
                    toast("请输入详细地址");
                    return;
                } else {
                    complaintReqParams.setComplaintDetailAddress(address);
                }

                // On success the presenter reports back through saveComplaintSuccess, which closes
                // the screen.
                mPresenter.saveComplaint(complaintReqParams);
                break;
        }
    }

    @Override
    public void saveComplaintSuccess() {
        finish();
    }

    /**
     * Opens a date dialog preset to today; choosing a date opens a 24-hour time dialog, and only
     * finishing both changes mSelectDate, so cancelling either keeps the earlier choice.
     */
    private void showDateSelectDialog() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
                        // Combines the values from both dialogs, then clears the milliseconds left
                        // over from getInstance so they do not take part in the comparison with
                        // now.
                        mSelectDate = Calendar.getInstance();
                        mSelectDate.set(year, month, day, hour, minute, second);
                        //去掉毫秒
                        mSelectDate.clear(Calendar.MILLISECOND);
                        Date now = new Date();
                        Date selectTime = mSelectDate.getTime();
                        // A future time is rejected by nulling mSelectDate, which blocks submit,
                        // while the field keeps showing any earlier valid choice.
                        if (selectTime.after(now)) {
                            mSelectDate = null;
                            toast("请选择之前的时间");
                        } else {
                            // Displays the time down to the minute, though submit sends it only to
                            // the hour.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                            mTvSelectDate.setText(sdf.format(selectTime));
                        }
                    }
                }, true);
                timePickerDialog.show(getFragmentManager(), "time");
            }
        }, Calendar.getInstance());
        datePickerDialog.show(getFragmentManager(), "date");
    }

    /**
     * Single-column picker over the complaint-type list; the soft keyboard is hidden first so it
     * does not cover the bottom picker.
     */
    private void showComplaintTypePicker() {
        hideSoftKeyboard();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 matters in a one-level picker, and it indexes
                // mComplaintTypeDictList directly.
                mSelectComplainTypeDict = mComplaintTypeDictList.get(options1);
                LogUtils.d(TAG, "onOptionsSelect: " + mSelectComplainTypeDict);
                mTvSelectComplainType.setText(mSelectComplainTypeDict.getDictName());
            }
        })
                .setSubmitColor(ResUtils.getColor(R.color.colorPrimary))
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))
                .build();
        pvOptions.setPicker(mComplaintTypeDictList);
        pvOptions.show();
    }

    /**
     * Same flow as the complaint-type picker, writing into mSelectIdTypeDict and its text field.
     */
    private void showIdTypePicker() {
        hideSoftKeyboard();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectIdTypeDict = mIdTypeDictList.get(options1);
                LogUtils.d(TAG, "onOptionsSelect: " + mSelectIdTypeDict);
                mTvSelectIdType.setText(mSelectIdTypeDict.getDictName());
            }
        })
                .setSubmitColor(ResUtils.getColor(R.color.colorPrimary))
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))
                .build();
        pvOptions.setPicker(mIdTypeDictList);
        pvOptions.show();
    }

    /**
     * An empty or null result returns without caching or showing anything, so the next tap on the
     * region field fetches again; otherwise the list is saved locally for later launches and the
     * picker opens.
     */
    @Override
    public void getDataSuccess(List<Province> provinceList) {
        if (CollectionUtils.isEmpty(provinceList)) {
            return;
        }
        DictUtils.saveDistrictList(this, provinceList);
        mProvinceList = provinceList;
        showChooseDistrict();
    }

    /**
     * Finds the picker indexes matching the current province, city and district ids, stopping at
     * the first match on each level. With no location fix or no match the indexes stay 0. A
     * matched province with no matching city keeps both city and district at 0.
     */
    private void showLocationDistrict() {
        opts1 = 0;
        opts2 = 0;
        opts3 = 0;

        for (int i = 0; i < mProvinceList.size(); i++) {
            // 省内循环逻辑
            String provinceId = mProvinceList.get(i).getProvinceId();
            if (TextUtils.equals(mProvinceId, provinceId)) {
                opts1 = i;
                List<City> citys = mProvinceList.get(i).getCityList();
                if (CollectionUtils.isNotEmpty(citys)) {
                    for (int j = 0; j < citys.size(); j++) {
                        // 市内循环逻辑
                        String cityid = citys.get(j).getCityId();
                        if (TextUtils.equals(mCityId, cityid)) {
                            opts2 = j;
                            List<District> districts = citys.get(j).getDistrictList();
                            if (CollectionUtils.isNotEmpty(districts)) {
                                for (int k = 0; k < districts.size(); k++) {
                                    // 区内循环逻辑
                                    String districtId = districts.get(k).getDistrictId();
                                    if (TextUtils.equals(mDistrictId, districtId)) {
                                        opts3 = k;
                                        break;
                                    }
                                }
                            }
                            // Stops scanning cities once the city matches, whether or not a
                            // district matched.
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Splits the nested provinces into the per-level lists the three-column picker needs, then
     * preselects and shows it.
     */
    private void showChooseDistrict() {
        mCityList = new ArrayList<>();
        mDistrictList = new ArrayList<>();

        for (Province province : mProvinceList) {
            // A null province or null city ends the whole method, so the picker is not shown on
            // that call and the level lists stay partly built.
            if (province == null) {
                return;
            }
            List<City> cityList = province.getCityList();
            mCityList.add(cityList);

            List<List<District>> provinceDistrictList = new ArrayList<>();
            for (City city : cityList) {
                if (city == null) {
                    return;
                }
                List<District> districtList = city.getDistrictList();
                provinceDistrictList.add(districtList);
            }
            mDistrictList.add(provinceDistrictList);
        }

        // The indexes are computed after the lists are built and before the dialog, since
        // showBottomAddrDialog takes them as arguments.
        showLocationDistrict();
        showBottomAddrDialog(opts1, opts2, opts3);
    }

    /**
     * 显示地区选中器
     */
    private void showBottomAddrDialog(int opts1, int opts2, int opts3) {
        // The opts parameters shadow the fields of the same names; the picker is preselected with
        // the values passed in.
        hideSoftKeyboard();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ComplainActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Province selectedProvince = mProvinceList.get(options1);
                // Province id and name are stored before the placeholder check, so choosing the
                // province with id "000000" updates them and shows a toast but leaves the region
                // text and the city and district ids as they were.
                mProvinceId = selectedProvince.getProvinceId();
                mProvinceName = selectedProvince.getProvinceName();

                //如果没有请选择
                if (TextUtils.equals("000000", mProvinceId)) {
                    toast("请选择所在地区");
                    return;
                }

                // A province with no cities clears the city and district, and a city with no
                // districts clears only the district, so the displayed text leaves out the missing
                // parts.
                if (mCityList.get(options1).size() > 0) {
                    City selectedCity = mCityList.get(options1).get(options2);
                    mCityId = selectedCity.getCityId();
                    mCityName = selectedCity.getCityName();

                    if (mDistrictList.get(options1).get(options2).size() > 0) {
                        District selectedDistrict = mDistrictList.get(options1).get(options2)
                                .get(options3);
                        mDistrictId = selectedDistrict.getDistrictId();
                        mDistrictName = selectedDistrict.getDistrictName();

                    } else {
                        mDistrictId = "";
                        mDistrictName = "";
                    }

                } else {
                    mCityId = "";
                    mCityName = "";
                    mDistrictId = "";
                    mDistrictName = "";
                }

                mTvSelectCity.setText(mProvinceName + mCityName + mDistrictName);
            }
        })
                .setSubmitColor(ResUtils.getColor(R.color.colorPrimary))
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))
                .build();
        //三级联动效果
        pvOptions.setPicker(mProvinceList, mCityList, mDistrictList);
        //设置选择的三级单位
        pvOptions.setSelectOptions(opts1, opts2, opts3);
        pvOptions.show();
    }

    /**
     * Empty results are dropped silently. Otherwise the list is saved under the same key initData
     * reads, and the returned list replaces the field. When that list is not empty, the matching
     * picker opens at once, completing the user's original tap.
     */
    @Override
    public void getDictSuccess(List<Dict> dictList, int reqTag) {
        if (CollectionUtils.isEmpty(dictList)) {
            return;
        }
        switch (reqTag) {
            case REQ_TAG_ID_TYPE:
                mIdTypeDictList = DictUtils.saveAndGetDict(this, dictList, "ComplaintIdType");
                if (CollectionUtils.isEmpty(mIdTypeDictList)) {
                    toast("no dict");
                } else {
                    showIdTypePicker();
                }
                break;
            case REQ_TAG_COMPLAINT_TYPE:
                mComplaintTypeDictList = DictUtils.saveAndGetDict(this, dictList, "ComplaintType");
                if (CollectionUtils.isEmpty(mComplaintTypeDictList)) {
                    toast("no dict");
                } else {
                    showComplaintTypePicker();
                }
                break;
        }
    }

    /**
     * Detaches the two extra presenters created in initData, with null checks for when they were
     * never created, and releases the location utility.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDictInfoPresenter != null) {
            mDictInfoPresenter.detach();
        }
        if (mChineseDistrictPresenter != null) {
            mChineseDistrictPresenter.detach();
        }
        AMapLocationUtils.destroy();
    }

    /**
     * This and the lifecycle overrides below only wrap the base calls with tracing hooks from the
     * imported instrumentation library and add no form behaviour.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

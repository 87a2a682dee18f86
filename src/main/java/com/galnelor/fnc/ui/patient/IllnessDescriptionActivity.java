/*
 * Collects a patient's condition description: symptom site, description and severity from bottom
 * wheel pickers, free-text notes, and multi-select family and allergy history lists, then submits
 * it through IllnessDescriptionPresenter. Dictionary lists come from DictInfoPresenter, which
 * receives an index into DICT_TYPES and hands it back to getDictSuccess. There the index decides
 * whether a history list is filled and cached or a picker opens. Selected ids live in fields
 * shared by the tap handlers, the picker's confirm button and the health-record callback, and the
 * save click reads them all.
 */
package com.galnelor.fnc.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.IllnessDescriptionParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.HealthRecord;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.IllnessDescriptionContract;
import com.galnelor.fnc.interfaces.listener.OnWheelChangedListener;
import com.galnelor.fnc.interfaces.listener.OnWheelScrollListener;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.IllnessDescriptionPresenter;
import com.galnelor.fnc.ui.adapter.IllnessDescListAdapter;
import com.galnelor.fnc.ui.adapter.SelectTextWheelAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.MyOpenListView;
import com.galnelor.fnc.view.TitleLayout;
import com.galnelor.fnc.view.wheel.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IllnessDescriptionActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.select_location_tv)
    TextView selectLocationTv;
    @Bind(R.id.select_location_layout)
    LinearLayout selectLocationLayout;
    @Bind(R.id.select_symptoms_tv)
    TextView selectSymptomsTv;
    @Bind(R.id.select_symptoms_layout)
    LinearLayout selectSymptomsLayout;
    @Bind(R.id.select_strength_tv)
    TextView selectStrengthTv;
    @Bind(R.id.select_strength_layout)
    LinearLayout selectStrengthLayout;
    @Bind(R.id.other_symptoms_et)
    EditText otherSymptomsEt;
    @Bind(R.id.family_history_listview)
    MyOpenListView familyHistoryListview;
    @Bind(R.id.other_family_history_et)
    EditText otherFamilyHistoryEt;
    @Bind(R.id.allergic_history_listview)
    MyOpenListView allergicHistoryListview;
    @Bind(R.id.other_allergic_history_et)
    EditText otherAllergicHistoryEt;
    @Bind(R.id.save_layout)
    LinearLayout saveLayout;

    private WheelView wheelview;
    private SelectTextWheelAdapter selectTextWheelAdapter;
    /**
     * Row of the open picker's wheel. It is reset to 0 each time a dialog is built and is read by
     * the confirm button and by the end-of-scroll highlight.
     */
    private int selectedIndex;
    private DialogPlus selectBottomDialogPlus;

    private IllnessDescListAdapter illnessDescGeneticListAdapter;
    private IllnessDescListAdapter illnessDescAllergyListAdapter;
    /**
     * Dict entries ticked in the family history list, kept in tap order. The tap handler joins
     * their ids into geneticId, so the order here is the order of ids sent on save.
     */
    private List<Dict> geneticated_id_list = new ArrayList<>();
    private List<Dict> allergied_id_list = new ArrayList<>();
    /**
     * Rows shown in the family history list, from the preference cache or from getDictSuccess. The
     * tap handler looks entries up by row position, so it must match what the adapter displays.
     */
    private List<Dict> geneticList;//family History
    private List<Dict> allergyList;//allergic History

    /**
     * Taken from the launching intent's "schFlow" extra and passed through unchanged to the save
     * request. It stays null when the extra is absent.
     */
    private String schFlow;
    /**
     * The three symptom ids are set only by the picker's confirm button. The names restored from
     * preferences in initData do not set them.
     */
    private String sympSiteId;//Symptom part
    private String sympInteId;//Symptom severity
    private String sympDescId;//Description of symptoms
    /**
     * Comma-separated dict ids, written by the list tap handlers and by getDataSuccess. The
     * adapters also receive it to mark rows.
     */
    private String geneticId;//Genetic ID
    private String allergyId;//Allergy ID

    /**
     * The three content fields are read from their EditTexts when save is tapped. allergyContent
     * and geneticContent are also filled from a loaded health record.
     */
    private String sympContent;//other symptom
    private String geneticContent;//other family History
    private String allergyContent;//other allergic History

    private IllnessDescriptionPresenter illnessDescriptionPresenter;
    private DictInfoPresenter dictInfoPresenter;
    /** The dictionary types this screen asks for; a request's index here comes back with its list. */
    private static final List<String> DICT_TYPES = Arrays.asList("CcGenetic", "CcAllergy", "CcSympSite", "CcSympDesc", "CcSympInte");

    /**
     * The layout must be set before initView runs ButterKnife.bind, which looks the annotated
     * views up in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness_description);
        initApi();
    }

    /**
     * Returning true opts this screen into bus events, so receiveEvent below is called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only event code 65286 is handled. When its LoginStatus payload has type 2 the screen closes,
     * and other codes and types are ignored after the base handling.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65286:
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    /**
     * Each history list gets its own adapter instance. initData later calls setList and setIdList
     * on these, so they must exist before it runs.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        illnessDescGeneticListAdapter = new IllnessDescListAdapter(this);
        familyHistoryListview.setAdapter(illnessDescGeneticListAdapter);
        illnessDescAllergyListAdapter = new IllnessDescListAdapter(this);
        allergicHistoryListview.setAdapter(illnessDescAllergyListAdapter);
    }

    /**
     * Sets the title, restores saved symptom names and notes, creates the presenters once, fills
     * both history lists from cache or the network, and then requests the patient's health record.
     */
    @Override
    public void initData() {
        titleLayout.setTextValue(getString(R.string.patient_condition_description));

        Intent intent = getIntent();
        if (intent != null) {
            schFlow = intent.getStringExtra("schFlow");
        }
        // These keys hold dict names written by the picker's confirm button, and the other-symptom
        // text written by saveDataSuccess. They are shown as text only.
        selectLocationTv.setText(PreferenceUtil.getInstance().getPublicString(this, "CcSympSite"));
        selectSymptomsTv.setText(PreferenceUtil.getInstance().getPublicString(this, "CcSympDesc"));
        selectStrengthTv.setText(PreferenceUtil.getInstance().getPublicString(this, "CcSympInte"));
        otherSymptomsEt.setText(PreferenceUtil.getInstance().getPublicString(this, "otherCondition"));

        // The null checks keep one presenter of each kind even if initData runs more than once.
        if (illnessDescriptionPresenter == null) {
            illnessDescriptionPresenter = new IllnessDescriptionPresenter(illnessDescriptionView);
        }
        if (dictInfoPresenter == null) {
            dictInfoPresenter = new DictInfoPresenter(dictInfoView);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Dict>>() {
        }.getType();

        //if need update dict
        String is_update_dict = PreferenceUtil.getInstance().getPublicString(this, "is_update_dict");
        // Gson yields null when nothing is stored. Cached lists are used only when non-empty and
        // the "is_update_dict" flag is exactly "0". Otherwise the list is fetched, and
        // getDictSuccess writes it back to this cache.
        geneticList = gson.fromJson(PreferenceUtil.getInstance().getObjectFromString(this, "CcGenetic"), type);
        allergyList = gson.fromJson(PreferenceUtil.getInstance().getObjectFromString(this, "CcAllergy"), type);
        if (geneticList != null && geneticList.size() > 0 && "0".equals(is_update_dict)) {
            illnessDescGeneticListAdapter.setList(geneticList);
        } else {
            getDict("CcGenetic");
        }
        if (allergyList != null && allergyList.size() > 0 && "0".equals(is_update_dict)) {
            illnessDescAllergyListAdapter.setList(allergyList);
        } else {
            getDict("CcAllergy");
        }

        // Asks for the stored patient's health record. getDataSuccess applies the answer only if
        // it is for that same patient.
        illnessDescriptionPresenter.getHealthRecordInfo(PreferenceUtil.getInstance().getPatientFlow(this));
    }

    /**
     * Clicks on the title bars, the three picker rows and save all go to onClick. The two history
     * lists get their own item listeners.
     */
    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        selectLocationLayout.setOnClickListener(this);
        selectSymptomsLayout.setOnClickListener(this);
        selectStrengthLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        familyHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is fetched by position among the list's child views. Its checkbox is
                // flipped by hand and the tapped Dict is added to or removed from the selection in
                // step.
                LinearLayout lin = (LinearLayout) familyHistoryListview.getChildAt(position);
                CheckBox cb = (CheckBox) lin.findViewById(R.id.check_cb);
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    geneticated_id_list.remove(geneticList.get(position));
                } else {
                    cb.setChecked(true);
                    geneticated_id_list.add(geneticList.get(position));
                }

                // The builder gains "id," per entry and each pass trims the last comma. Ticking
                // ids 3 then 7 gives "3", then "3,7".
                if (geneticated_id_list.size() > 0) {
                    StringBuilder builder = new StringBuilder("");
                    for (Dict dict : geneticated_id_list) {
                        String gid = dict.getDictId();
                        geneticId = builder.append(gid).append(",").toString();
                        geneticId = geneticId.substring(0, geneticId.length() - 1);
                    }
                } else {
                    // With nothing ticked the id becomes an empty string rather than null, so a
                    // save after unticking sends "".
                    geneticId = "";
                }

                // Passes the joined ids back so the adapter's row marks match the new selection.
                illnessDescGeneticListAdapter.setIdList(geneticId, null);
            }
        });
        // Same toggle, join and refresh as the family history list, applied to allergyList,
        // allergied_id_list and allergyId.
        allergicHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout lin = (LinearLayout) allergicHistoryListview.getChildAt(position);
                CheckBox cb = (CheckBox) lin.findViewById(R.id.check_cb);
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    allergied_id_list.remove(allergyList.get(position));
                } else {
                    cb.setChecked(true);
                    allergied_id_list.add(allergyList.get(position));
                }

                if (allergied_id_list.size() > 0) {
                    StringBuilder builder = new StringBuilder("");
                    for (Dict dict : allergied_id_list) {
                        String aid = dict.getDictId();
                        allergyId = builder.append(aid).append(",").toString();
                        allergyId = allergyId.substring(0, allergyId.length() - 1);
                    }
                } else {
                    allergyId = "";
                }

                illnessDescAllergyListAdapter.setIdList(allergyId, null);
            }
        });
    }

    /**
     * The picker rows only request data here. Save builds the request from the current fields, so
     * an id still null when no pick or record set it is sent as null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.select_location_layout:
                // The dictionary is fetched on every tap. The picker opens from getDictSuccess
                // once it arrives.
                getDict("CcSympSite");
                break;
            case R.id.select_symptoms_layout:
                getDict("CcSympDesc");
                break;
            case R.id.select_strength_layout:
                getDict("CcSympInte");
                break;
            case R.id.save_layout:
                // The free text is read only at save time, so edits made in the boxes count only
                // when save is tapped.
                sympContent = otherSymptomsEt.getText().toString();
                geneticContent = otherFamilyHistoryEt.getText().toString();
                allergyContent = otherAllergicHistoryEt.getText().toString();

                IllnessDescriptionParam idp = new IllnessDescriptionParam();
                idp.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
                idp.setSchFlow(schFlow);
                idp.setSympSiteId(sympSiteId);
                idp.setSympDescId(sympDescId);
                idp.setSympInteId(sympInteId);
                idp.setSympContent(sympContent);
                idp.setGeneticId(geneticId);
                idp.setGeneticContent(geneticContent);
                idp.setAllergyId(allergyId);
                idp.setAllergyContent(allergyContent);
                // The presenter's saveDataSuccess callback stores the other-symptom text, sets
                // RESULT_OK and closes the screen.
                illnessDescriptionPresenter.saveData(idp);
                break;
        }
    }

    /**
     * Sends the type's position in DICT_TYPES as the request tag, e.g. "CcSympSite" → 2.
     * getDictSuccess turns it back into the type name.
     */
    private void getDict(String dictTypeId) {
        dictInfoPresenter.getDict(dictTypeId, DICT_TYPES.indexOf(dictTypeId));
    }

    /**
     * Adds an entry to the selection list of the given type without touching the checkboxes or the
     * joined id string. Types other than the two history types are ignored.
     */
    public void addIdList(String type, Dict dict) {
        if ("CcAllergy".equals(type)) {
            allergied_id_list.add(dict);
        } else if ("CcGenetic".equals(type)) {
            geneticated_id_list.add(dict);
        }
    }

    /**
     * A new dialog and wheel are built on every call. selectType 0, 1 or 2 picks which symptom id,
     * label and preference key the confirm button writes.
     */
    private void showBottomDialog(final int selectType, final List<Dict> dictList) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.select_location_list, null);
        selectBottomDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();

        wheelview = (WheelView) view.findViewById(R.id.wheelview);
        selectedIndex = 0;
        // The wheel shows as many rows as the list has, so a long list makes a tall dialog.
        wheelview.setVisibleItems(dictList.size());
        selectTextWheelAdapter = new SelectTextWheelAdapter(this, dictList);
        wheelview.setViewAdapter(selectTextWheelAdapter);
        wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The field starts at the first row for each dialog and follows the wheel, and
                // confirm reads it as the chosen row.
                selectedIndex = newValue;
            }
        });
        wheelview.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Once scrolling stops, the adapter is told the current row and the wheel is
                // redrawn to show it as selected.
                selectTextWheelAdapter.setSelectIndex(selectedIndex);
                wheelview.invalidateWheel(false);
            }
        });
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the selection is applied, and only if it is still
                // showing.
                if (selectBottomDialogPlus != null && selectBottomDialogPlus.isShowing()) {
                    selectBottomDialogPlus.dismiss();
                }
                // The row comes from selectedIndex, so confirming without moving the wheel picks
                // the first entry.
                Dict dict = dictList.get(selectedIndex);
                // The id goes only into a field for the next save, while the name goes to both the
                // label and preferences, so only the name survives leaving the screen.
                if (selectType == 0) {
                    sympSiteId = dict.getDictId();
                    selectLocationTv.setText(dict.getDictName());
                    PreferenceUtil.getInstance().setPublicString(IllnessDescriptionActivity.this, "CcSympSite", dict.getDictName());
                } else if (selectType == 1) {
                    sympDescId = dict.getDictId();
                    selectSymptomsTv.setText(dict.getDictName());
                    PreferenceUtil.getInstance().setPublicString(IllnessDescriptionActivity.this, "CcSympDesc", dict.getDictName());
                } else if (selectType == 2) {
                    sympInteId = dict.getDictId();
                    selectStrengthTv.setText(dict.getDictName());
                    PreferenceUtil.getInstance().setPublicString(IllnessDescriptionActivity.this, "CcSympInte", dict.getDictName());
                }
            }
        });
        selectBottomDialogPlus.show();
    }

    /**
     * Both presenters are released after the base teardown. The null checks cover a screen
     * destroyed before initData created them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (illnessDescriptionPresenter != null) {
            illnessDescriptionPresenter.unsubscribe();
        }
        if (dictInfoPresenter != null) {
            dictInfoPresenter.detach();
        }
    }

    /**
     * Progress and toast calls map to the base activity's loading dialog and toast. The page-state
     * callbacks do nothing here.
     */
    private DictInfoContract.View dictInfoView = new DictInfoContract.View() {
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

        // The tag sent by getDict is turned back into a type name. History types replace the list
        // field, cache it under the same preference key initData reads and refill the adapter,
        // while the symptom types open the matching picker.
        @Override
        public void getDictSuccess(List<Dict> dictList, int type) {
            String dictTypeId = DICT_TYPES.get(type);
            if ("CcGenetic".equals(dictTypeId)) {
                geneticList = dictList;
                PreferenceUtil.getInstance().setObjectToString(IllnessDescriptionActivity.this, "CcGenetic", dictList);
                illnessDescGeneticListAdapter.setList(dictList);
            }
            if ("CcAllergy".equals(dictTypeId)) {
                allergyList = dictList;
                PreferenceUtil.getInstance().setObjectToString(IllnessDescriptionActivity.this, "CcAllergy", dictList);
                illnessDescAllergyListAdapter.setList(dictList);
            }
            if ("CcSympSite".equals(dictTypeId)) {
                showBottomDialog(0, dictList);
            }
            if ("CcSympDesc".equals(dictTypeId)) {
                showBottomDialog(1, dictList);
            }
            if ("CcSympInte".equals(dictTypeId)) {
                showBottomDialog(2, dictList);
            }
        }
    };

    /**
     * Callbacks for loading and saving the health record. Loading calls map to the base loading
     * dialog.
     */
    private IllnessDescriptionContract.View illnessDescriptionView = new IllnessDescriptionContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        // Stores the other-symptom text so initData shows it next time, then reports RESULT_OK to
        // the caller and closes.
        @Override
        public void saveDataSuccess() {
            PreferenceUtil.getInstance().setPublicString(IllnessDescriptionActivity.this, "otherCondition", sympContent);
            setResult(RESULT_OK, new Intent());
            finish();
        }

        // A record counts only if its patient flow is non-empty and equals the one in preferences.
        // Otherwise, or when the record is null, nothing changes.
        @Override
        public void getDataSuccess(HealthRecord healthRecord, String patientFlow) {
            if (!TextUtils.isEmpty(patientFlow) && patientFlow.equals(PreferenceUtil.getInstance().getPatientFlow(IllnessDescriptionActivity.this))) {
                if (healthRecord != null) {
                    allergyId = healthRecord.getAllergyId();
                    allergyContent = healthRecord.getAllergyContent();
                    geneticId = healthRecord.getGeneticId();
                    geneticContent = healthRecord.getGeneticContent();

                    // Null contents become empty text. The loaded ids go to the adapters so rows
                    // matching the record are shown as ticked.
                    otherAllergicHistoryEt.setText(allergyContent == null ? "" : allergyContent);
                    otherFamilyHistoryEt.setText(geneticContent == null ? "" : geneticContent);
                    illnessDescGeneticListAdapter.setIdList(geneticId, null);
                    illnessDescAllergyListAdapter.setIdList(allergyId, null);
                }
            }
        }
    };
}

/*
 * A dialog that lets a patient rate a registration with one to five stars and text, or shows an
 * existing rating read-only. The caller supplies the mode and the two flow ids through
 * newInstance. initView loads the rating-label dictionary from local storage and fetches it from
 * the server when none is stored. In read mode the existing evaluation is requested only after the
 * dictionary is available, because searchEvalSuccess indexes it to label the stars. Submitting
 * turns stars into a score out of ten, and a successful save posts two events and closes the
 * dialog.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseDialogFragment;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.RegisterEvalParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Eval;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.RegisterEvalContract;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.RegisterEvalPresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StarBarView;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.util.List;

/**
 * 评价
 */
public class EvaluateDialogFragment extends BaseDialogFragment implements DictInfoContract.View,
        RegisterEvalContract.View {
    /**
     * Values for the mode argument. A value other than these two gets neither the editing setup
     * nor the read-only setup.
     */
    public static final int MODE_WRITE = 1;
    public static final int MODE_READ = 2;
    private static final String KEY_MODE = "mode";
    private static final String KEY_PATIENT_FLOW = "patientFlow";
    private static final String KEY_REGISTERFLOW = "registerFlow";
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.sbv)
    StarBarView mSbv;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    private int mMode;
    private DictInfoPresenter mDictInfoPresenter;
    private RegisterEvalPresenter mRegisterEvalPresenter;
    private String mPatientFlow;
    private String mRegisterFlow;
    /**
     * Rating labels indexed by star count minus one, so showing stars 1 to 5 reads up to five
     * entries.
     */
    private List<Dict> mDictList;

    /**
     * The values travel in the fragment's argument bundle, which is kept if the fragment is
     * recreated.
     */
    public static EvaluateDialogFragment newInstance(int mode, String patientFlow, String registerFlow) {
        Bundle args = new Bundle();
        args.putInt(KEY_MODE, mode);
        args.putString(KEY_PATIENT_FLOW, patientFlow);
        args.putString(KEY_REGISTERFLOW, registerFlow);
        EvaluateDialogFragment fragment = new EvaluateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDictInfoPresenter = new DictInfoPresenter(this);
        mRegisterEvalPresenter = new RegisterEvalPresenter(this);
        mMode = savedInstanceState.getInt(KEY_MODE);
        mPatientFlow = savedInstanceState.getString(KEY_PATIENT_FLOW);
        mRegisterFlow = savedInstanceState.getString(KEY_REGISTERFLOW);
        mDictList = DictUtils.getSavedDict(mContext, "EvalTag");
        // When the dictionary has to be fetched, the read-mode search waits for getDictSuccess;
        // otherwise it starts here.
        if (CollectionUtils.isEmpty(mDictList)) {
            //拉字典
            mDictInfoPresenter.getDict(0);
        } else {
            if (mMode == MODE_READ) {
                mRegisterEvalPresenter.searchEval(mPatientFlow, mRegisterFlow);
            }
        }
        switch (mMode) {
            case MODE_WRITE: {
                mSbv.setCanClick(true);
                // The listener is attached after this call, so the initial five stars do not set
                // the tip text. The label only changes once the user picks a rating.
                mSbv.setStarMark(5);
                mSbv.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // Without labels the tip is left unchanged rather than indexing an empty
                        // list.
                        if (CollectionUtils.isEmpty(mDictList)) {
                            return;
                        }
                        // Fractional marks are truncated, so 3.5 shows the label for 3. Marks
                        // below 1 match no case.
                        int star = (int) mark;
                        switch (star) {
                            case 1: {
                                mTvTip.setText(mDictList.get(0).getDictName());
                            }
                            break;
                            case 2: {
                                mTvTip.setText(mDictList.get(1).getDictName());
                            }
                            break;
                            case 3: {
                                mTvTip.setText(mDictList.get(2).getDictName());
                            }
                            break;
                            case 4: {
                                mTvTip.setText(mDictList.get(3).getDictName());
                            }
                            break;
                            case 5: {
                                mTvTip.setText(mDictList.get(4).getDictName());
                            }
                            break;
                        }
                    }
                });
            }
            break;
            case MODE_READ: {
                // Read-only layout: stars and text cannot be changed, and the submit button is
                // removed.
                mSbv.setCanClick(false);
                mEtInput.setEnabled(false);
                mEtInput.setHint("");
                mEtInput.setBackground(null);
                mBtnCommit.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_close, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                dismiss();
            }
            break;
            case R.id.btn_commit: {
                // The score is twice the star count, so 1 to 5 stars map to 2 to 10. The text is
                // sent as typed, even when empty.
                Integer star = (int) mSbv.getStarMark();
                String content = StringUtils.getEditText(mEtInput);
                RegisterEvalParam param = new RegisterEvalParam();
                param.setEvalContent(content);
                //3星对应6分
                param.setEvalScore(2 * star);
                param.setPatientFlow(mPatientFlow);
                param.setRegisterFlow(mRegisterFlow);
                mRegisterEvalPresenter.registerEval(param);
            }
            break;
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showSucessPage() {
        // Page states are shown in mSll.
        mSll.showSuccess();
    }

    @Override
    public void showLoadingPage() {
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_dialog;
    }


    @Override
    public void getDictSuccess(List<Dict> dictList, int mode) {
        // An empty or null reply keeps mDictList unchanged, and in that case read mode never
        // requests the evaluation. The saved list replaces the field and is stored under
        // "EvalTag".
        if (CollectionUtils.isNotEmpty(dictList)) {
            mDictList = DictUtils.saveAndGetDict(mContext, dictList, "EvalTag");
            if (mMode == MODE_READ) {
                mRegisterEvalPresenter.searchEval(mPatientFlow, mRegisterFlow);
            }
        }
    }

    @Override
    public void searchEvalSuccess(Eval eval) {
        // The score is halved to get the star count. For example, 8 gives 4 stars and the fourth
        // label, and 7 gives 3 because the division rounds down. Scores outside 2 to 11 leave the
        // stars and tip unchanged, but the text is still filled in.
        int evalScore = eval.getEvalScore();
        mEtInput.setText(StringUtils.strSafe(eval.getEvalContent()));
        switch (evalScore / 2) {
            case 1: {
                mTvTip.setText(mDictList.get(0).getDictName());
                mSbv.setStarMark(1);
            }
            break;
            case 2: {
                mSbv.setStarMark(2);
                mTvTip.setText(mDictList.get(1).getDictName());
            }
            break;
            case 3: {
                mSbv.setStarMark(3);
                mTvTip.setText(mDictList.get(2).getDictName());
            }
            break;
            case 4: {
                mSbv.setStarMark(4);
                mTvTip.setText(mDictList.get(3).getDictName());
            }
            break;
            case 5: {
                mSbv.setStarMark(5);
                mTvTip.setText(mDictList.get(4).getDictName());
            }
            break;
        }
    }

    @Override
    public void evalSuccess() {
        // Posts events 65319 and 65320 on the event bus and then closes the dialog at once.
        EventBusUtils.sendEvent(new BaseEvent<>(65319));
        EventBusUtils.sendEvent(new BaseEvent<>(65320));
        dismiss();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a dialog destroyed before initView created the presenters. Each
        // presenter's pending requests are disposed.
        super.onDestroy();
        if (mRegisterEvalPresenter != null) {
            mRegisterEvalPresenter.unDisposable();
        }
        if (mDictInfoPresenter != null) {
            mDictInfoPresenter.unDisposable();
        }
    }
}

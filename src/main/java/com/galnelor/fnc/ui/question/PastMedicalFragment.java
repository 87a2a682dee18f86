/*
 * Shows an editable list of past-medical-history entries. initView builds a vertically divided
 * RecyclerView backed by a PastMedicalAdapter, initListener lets the adapter's type-1 item clicks
 * delete rows, and the add button opens an input dialog whose confirmed text is appended to the
 * adapter. getPastMedicalList reads its result from the adapter, so it reflects every add and
 * remove made through the adapter. The adapter is created only in initView, so initListener, the
 * dialog's OK button and getPastMedicalList all depend on initView having run first.
 */
package com.galnelor.fnc.ui.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.PastMedicalAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.EditTextCountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 既往病史(输入)
 */

public class PastMedicalFragment extends BaseFragment {
    @BindView(R.id.rv_past_medical)
    RecyclerView mRvPastMedical;
    @BindView(R.id.tv_add_past_medical)
    TextView mTvAdd;
    Unbinder unbinder;
    /**
     * Key under which newInstance stores the list in the arguments, and under which initView reads
     * it from the saved-state bundle.
     */
    private static final String PARAM_DATA = "data";


    /**
     * Assigned only from a saved-state bundle in initView, so it stays null until such a bundle
     * arrives; it is handed to the adapter as its starting list.
     */
    private List<String> mDataList;
    private PastMedicalAdapter mPastMedicalAdapter;

    /**
     * Wraps the given list in an arguments Bundle under PARAM_DATA, so the framework keeps it with
     * the fragment when the fragment is re-created.
     */
    public static PastMedicalFragment newInstance(ArrayList<String> dataList) {
        PastMedicalFragment instance = new PastMedicalFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PARAM_DATA, dataList);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_past_medical;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A first start passes a null bundle, in which case mDataList keeps its current value
        // before it goes to the adapter.
        if (savedInstanceState != null) {
            mDataList = savedInstanceState.getStringArrayList(PARAM_DATA);
        }
        mPastMedicalAdapter = new PastMedicalAdapter(getContext());
        mRvPastMedical.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPastMedical.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mPastMedicalAdapter.setDataList(mDataList);
        mRvPastMedical.setAdapter(mPastMedicalAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        // Registers the row callback on the adapter built in initView; clicks with a type other
        // than 1 do nothing.
        mPastMedicalAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // type 1: remove the clicked item
                if (type == 1) {
                    mPastMedicalAdapter.remove(position);
                }
            }
        });
    }

    @OnClick(R.id.tv_add_past_medical)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_past_medical:
                // The dialog is shown first with no content, and its view is swapped in by
                // setContentView at the end of this case, after the listeners and window settings
                // are in place.
                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_preinfo_input_dialog, null);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                final EditTextCountView editTextCountView = inflate.findViewById(R.id.et_input);
                TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
                TextView tvOk = inflate.findViewById(R.id.tv_ok);
                tvTitle.setText("添加既往史");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        String content = editTextCountView.getText();
                        // Empty input shows a toast and returns early, leaving the dialog open so
                        // the user can type again; the exit call before return keeps the
                        // instrumentation enter and exit calls paired.
                        if (StringUtils.isEmpty(content)) {
                            toast("请输入内容");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mPastMedicalAdapter.addItem(content);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                editTextCountView.setLength(105);
                // AlertDialog windows carry FLAG_ALT_FOCUSABLE_IM by default, which keeps the soft
                // keyboard from appearing for an input field; clearing it and forcing
                // SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the keyboard appear with the dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.setContentView(inflate);
                break;

        }
    }

    /**
     * 获取既往病史列表
     */
    public List<String> getPastMedicalList() {
        // Reads the list from the adapter rather than from mDataList, so it includes items added
        // or removed since initView.
        return mPastMedicalAdapter.getDataList();

    }


}

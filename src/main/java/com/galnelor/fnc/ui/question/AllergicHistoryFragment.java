/*
 * Shows a patient's allergy history as a removable list and lets the user add new entries through
 * an input dialog. initView builds the RecyclerView and gives the list to AllergicHistoryAdapter.
 * initListener wires removal of items. A click on tv_add opens a dialog whose OK button adds an
 * item to the adapter. The adapter holds the working list, so getAllergicHistory reads from the
 * adapter and not from mDataList. initView must run before initListener and getAllergicHistory,
 * because both use mDataAdapter.
 */
package com.galnelor.fnc.ui.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.AllergicHistoryAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.EditTextCountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:过敏史
 */
public class AllergicHistoryFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the list under and that initView reads back from the
     * saved state.
     */
    private static final String KEY_DATA_LIST = "dataList";

    @BindView(R.id.rv_allergic_history)
    RecyclerView mRvInfoList;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    private AllergicHistoryAdapter mDataAdapter;

    /**
     * initView assigns this only when savedInstanceState is non-null; otherwise the adapter
     * receives whatever the field already holds.
     */
    private List<QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem> mDataList;


    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * Serializable, such as ArrayList; any other implementation makes the cast throw
     * ClassCastException.
     */
    public static AllergicHistoryFragment newInstance(
            List<QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem> dataList) {
        AllergicHistoryFragment fragment = new AllergicHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_LIST, (Serializable) dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDataList = (List<QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem>)
                    savedInstanceState.getSerializable(KEY_DATA_LIST);
        }
        mTvAdd.setText(CollectionUtils.isEmpty(mDataList) ? "+添加过敏情况" : "+过敏情况有变化，我要补充");
        // With nested scrolling off, the list does not scroll on its own inside a parent that
        // scrolls.
        mRvInfoList.setNestedScrollingEnabled(false);
        mRvInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataAdapter = new AllergicHistoryAdapter(getContext());
        mDataAdapter.setDataList(mDataList);
        mRvInfoList.setAdapter(mDataAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        // The adapter reports a click type, and only type 1 is treated as a delete of that
        // position; other types are ignored.
        mDataAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                if (type== 1){
                    mDataAdapter.remove(position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allergic_history;
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            // The dialog is shown first with default content; setContentView at the end swaps in
            // the inflated layout, so the widgets found below must come from contentDialogView.
            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
            //窗口内容
            View contentDialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_preinfo_input_dialog, null);

            TextView textDialogTitle = contentDialogView.findViewById(R.id.tv_title);
            EditTextCountView editInputCount = contentDialogView.findViewById(R.id.et_input);
            TextView textCancel = contentDialogView.findViewById(R.id.tv_cancel);
            TextView textOk = contentDialogView.findViewById(R.id.tv_ok);

            textDialogTitle.setText("添加过敏史");

            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            textOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Empty input keeps the dialog open and shows a toast; the exit
                    // instrumentation call still runs before the early return, so every enter call
                    // is paired with an exit.
                    String inputStr = editInputCount.getText();
                    if (StringUtils.isEmpty(inputStr)) {
                        toast("请输入内容");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem allergicHistoryItem =
                            new QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem();
                    // New entries get the fixed text "filled in today" as their time instead of a
                    // real date.
                    allergicHistoryItem.setTime("今日填写");
                    allergicHistoryItem.setInfoContent(inputStr);
                    mDataAdapter.addItem(allergicHistoryItem);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Sets the counting edit view's length limit to 105.
            editInputCount.setLength(105);
            //在构造AlertDialog后  修改
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //弹出dialog时显示软键盘
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The window flags are changed before the content is set. Clearing
            // FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog bring up the soft
            // keyboard, which then opens together with the dialog.
            dialog.setContentView(contentDialogView);
        }
    }

    /**
     * Builds the result from the adapter's current list. It includes the initial entries and the
     * ones added through the dialog, leaves out the removed ones, and keeps the adapter's order.
     * Only each entry's content text is kept, so the time labels are dropped.
     */
    public List<String> getAllergicHistory() {
        List<String> allergicHistoryList = new ArrayList<>();
        for (QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem allergicHistoryItem : mDataAdapter.getDataList()) {
            allergicHistoryList.add(allergicHistoryItem.getInfoContent());
        }
        return allergicHistoryList;
    }
}

/*
 * Shows a search screen whose mode comes from the "tag" intent extra: mode 2 also requests and
 * shows hot article tags, and any other mode hides them. Setup is split across initView (views,
 * adapters, mode), initData (history DAO, tag request) and initListener (item clicks), and onStart
 * reloads up to 15 stored history terms for the current mode each time the screen becomes visible.
 * A search from the text box, a history chip or a hot tag opens DiscoverySearchActivity in mode 2
 * or MedicineSearchResultActivity in mode 3, and typed terms are saved to history first. The
 * lifecycle overrides wrap the superclass calls with tracing calls.
 */
package com.galnelor.fnc.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.ArticleTagAdapter;
import com.galnelor.fnc.adpter.SearchDataAdapter;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.db.SearchHistoryDao;
import com.galnelor.fnc.entity.response.ArticleTag;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.DiscoverySearchContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DiscoverySearchPresenter;
import com.galnelor.fnc.ui.discovery.DiscoverySearchActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchResultActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.ClearEditText;
import com.galnelor.fnc.widget.FlowLayoutManager;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<DiscoverySearchPresenter> implements DiscoverySearchContract.View {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rv_hot_tag)
    RecyclerView mRvHotTag;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.ll_hot_tag)
    LinearLayout mLlHotTag;

    private ArticleTagAdapter mArticleTagAdapter;
    private SearchDataAdapter mDataAdapter;

    /**
     * Last list read from the DAO; replaced on every onStart and again after the history is
     * cleared.
     */
    private List<String> mHisLists;
    private SearchHistoryDao mSearchHistoryDao;
    /**
     * The initial 2 is overwritten in initView by the intent extra, which defaults to -1 when
     * absent; any value other than 2 or 3 hides hot tags and makes searches and history clicks
     * open nothing, though typed terms are still saved under that value.
     */
    private int mTag = 2;//2发现 3药品

    /**
     * Passes the mode as the "tag" extra that initView reads back; only 2 and 3 lead to a result
     * screen.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("tag", type);
        context.startActivity(intent);
    }

    @Override
    public DiscoverySearchPresenter initPresenter() {
        return new DiscoverySearchPresenter(this);
    }

    @Override
    public void initView() {

        etSearch.setFocusable(true);
        etSearch.requestFocus();

        //弹开软键盘处理
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is posted 200 ms later instead of made at once, so it runs after
        // the current setup pass, when the field already holds focus.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 200);

        int spacing = getResources().getDimensionPixelOffset(R.dimen.px20);
        int spacing1 = getResources().getDimensionPixelOffset(R.dimen.px12);
        mTag = getIntent().getIntExtra("tag", -1);
        // The hot tag adapter is created only in this branch, so mArticleTagAdapter stays null in
        // every other mode, which initListener checks for.
        if (mTag == 2) {
            mLlHotTag.setVisibility(View.VISIBLE);
            mRvHotTag.setLayoutManager(new FlowLayoutManager());
            mRvHotTag.setNestedScrollingEnabled(false);
            mRvHotTag.addItemDecoration(new SpaceItemDecoration(spacing, spacing1, spacing1, spacing, true));
            mArticleTagAdapter = new ArticleTagAdapter(this);
            mRvHotTag.setAdapter(mArticleTagAdapter);
        } else {
            mLlHotTag.setVisibility(View.GONE);
        }

        // History chips use the same flowing layout and spacing as the hot tags.
        mRvHistory.setLayoutManager(new FlowLayoutManager());
        mRvHistory.setNestedScrollingEnabled(false);
        mRvHistory.addItemDecoration(new SpaceItemDecoration(spacing, spacing1, spacing1, spacing, true));
        mDataAdapter = new SearchDataAdapter(this);
        mRvHistory.setAdapter(mDataAdapter);
    }

    @Override
    public void initData() {
        // The DAO has to exist before onStart queries it; tags are requested only in mode 2, the
        // same case in which initView created the adapter that receives them.
        mSearchHistoryDao = new SearchHistoryDao(this);
        if (mTag == 2) {
            String patientFlow = AccountManager.getInstance().getPatientFlow(this);
            mPresenter.getArticleTags(patientFlow);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Position indexes the adapter's current list, which onStart and the clear dialog replace;
        // a mode other than 2 or 3 matches no case and nothing opens.
        mDataAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                switch (mTag) {
                    case 2:
                        DiscoverySearchActivity.launch(SearchActivity.this, mDataAdapter.getDataList().get(position),null);
                        break;
                    case 3:
                        MedicineSearchResultActivity.launch(SearchActivity.this, mDataAdapter.getDataList().get(position));
                        break;

                }
            }
        });

        // Null in every mode except 2, so no tag listener is set there.
        if (mArticleTagAdapter != null)
            mArticleTagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int id) {
                    // Hot tags always open the discovery search, using the tag's name as the
                    // query.
                    DiscoverySearchActivity.launch(SearchActivity.this, mArticleTagAdapter.getDataList().get(position).getName(),null);
                }
            });
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Re-queried on every start, so a term saved just before a result screen opened shows up
        // when the user returns; at most 15 entries for the current mode. An empty result hides
        // both the list and the delete icon.
        mHisLists = mSearchHistoryDao.queryByType(mTag, 15);
        mDataAdapter.setDataList(mHisLists);
        if (CollectionUtils.isEmpty(mHisLists)) {
            mIvDelete.setVisibility(View.GONE);
            mRvHistory.setVisibility(View.GONE);
        } else {
            mIvDelete.setVisibility(View.VISIBLE);
            mRvHistory.setVisibility(View.VISIBLE);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void getArticleTagSuccess(List<ArticleTag> entities) {
        // Answer to the tag request made in initData; it uses mArticleTagAdapter, which exists
        // only in mode 2.
        mArticleTagAdapter.setDataList(entities);
    }

    @OnClick({R.id.ibtn_left, R.id.iv_delete, R.id.tv_btn_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_delete:
                // The dialog cannot be dismissed by back or an outside touch; only the confirm
                // button deletes, and cancel just closes it.
                new AlertDialog.Builder(this).setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip)).setMessage("确定删除历史搜索？")
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The history list is emptied and hidden, matching storage.
                                mSearchHistoryDao.deleteSearchType(mTag);
                                // Reads back from storage instead of clearing the list in memory,
                                // so the adapter shows exactly what the DAO still holds for this
                                // mode.
                                mHisLists = mSearchHistoryDao.queryByType(mTag, 15);
                                mDataAdapter.setDataList(mHisLists);
                                mIvDelete.setVisibility(View.GONE);
                                mRvHistory.setVisibility(View.GONE);
                            }
                        }).show();
                break;
            case R.id.tv_btn_search:
                // Empty input shows a toast and returns early, so the exit call is made here to
                // pair with the enter call at the top of the method.
                if (StringUtils.isEmpty(StringUtils.getEditText(etSearch))) {
                    toast("输入不能为空");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                String s = StringUtils.getEditText(etSearch);
                // Saved under the current mode before the result screen opens, so onStart lists
                // the term when the user comes back.
                mSearchHistoryDao.insert(s, mTag);
                switch (mTag) {
                    case 2:
                        DiscoverySearchActivity.launch(this, s, null);
                        break;
                    case 3:
                        MedicineSearchResultActivity.launch(this, s);
                        break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's setup falls inside the trace.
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void searchArticleSuccess(DiscoveryHomeRespEntity entities, int page) {

    }
}

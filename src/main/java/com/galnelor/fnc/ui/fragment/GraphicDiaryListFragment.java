/*
 * Pages through one linked patient's picture diaries with GraphicDiaryPresenter and feeds them to
 * GraphicDiaryAdapter. Every request carries a tag: 65281 asks for page 1 and replaces the list,
 * 65282 asks for the next page and appends. mLoading blocks further scroll-triggered loads until
 * refreshComplete() clears it. Setters supply the patient values, and
 * registerEventBus()/unregisterEventBus() switch bus delivery on and off. A tapped image opens
 * PhotoViewActivity; viewer events move mViewedIndex to a neighbouring diary and send it back with
 * code 1044548.
 */
package com.galnelor.fnc.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.GraphicDiaryAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.entity.event.GraphicDiaryEvent;
import com.galnelor.fnc.entity.request.GraphicDiaryReqParam;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.GraphicDiaryListRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.contract.GraphicDiaryContract;
import com.galnelor.fnc.presenter.GraphicDiaryPresenter;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.graphicdiarydetail.GraphicDiaryDetailListActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.widget.NineGridTestLayout;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.util.List;

/**
 * One tab of GraphicDiaryListActivity: the picture diaries of one linked patient, newest pages
 * first, with pull to refresh, paging, edit and delete. Only the selected tab is registered on the
 * event bus; it answers the photo viewer's requests for the previous or next diary.
 */
public class GraphicDiaryListFragment extends BaseMvpFragment<GraphicDiaryContract.Presenter>
        implements GraphicDiaryContract.View, SwipeRefreshLayout.OnRefreshListener,
        StateLinearLayout.onErrorRefreshListener, GraphicDiaryAdapter.OnItemClickListener {

    /**
     * Argument key written by newInstance(); initView() reads it only when no flow was set through
     * the setter.
     */
    private static final String KEY_PATIENT_LINK_FLOW = "patientLinkFlow";

    private StateLinearLayout mSll;
    private SwipeRefreshLayout mSrl;
    private GraphicDiaryAdapter mAdapter;

    /**
     * Passed on unchanged to the edit screen.
     */
    private PatientLink mPatientLink;
    private String mPatientLinkFlow;
    /**
     * Sent with every list and delete request; only setPatFlow() sets it.
     */
    private String mPatFlow;
    /**
     * Page last requested, starting at 1; load() sets it before the reply comes, so it already
     * names the page being fetched.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the latest reply; it is 0 until the first reply, so mPageIndex 1 < 0 fails
     * and the scroll listener cannot page before then.
     */
    private int mTotalPage;
    /**
     * True from load() until refreshComplete(), so the many scroll callbacks at the list end start
     * only one request.
     */
    private boolean mLoading;
    /**
     * Index of the diary open in the photo viewer, or -1.
     */
    private int mViewedIndex = -1;

    /**
     * The flow is kept in the arguments so initView() can read it back when the setter was not
     * called.
     */
    public static GraphicDiaryListFragment newInstance(String patientLinkFlow) {
        Bundle args = new Bundle();
        args.putString(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        GraphicDiaryListFragment fragment = new GraphicDiaryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPatientLink(PatientLink patientLink) {
        mPatientLink = patientLink;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        mPatientLinkFlow = patientLinkFlow;
    }

    public void setPatFlow(String patFlow) {
        mPatFlow = patFlow;
    }

    public void registerEventBus() {
        EventBusUtils.register(this);
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    public GraphicDiaryContract.Presenter initPresenter() {
        return new GraphicDiaryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graphic_diary_list;
    }

    @Override
    protected void initView(Bundle arguments) {
        // A flow given through setPatientLinkFlow() wins over the argument.
        if (mPatientLinkFlow == null) {
            mPatientLinkFlow = arguments.getString(KEY_PATIENT_LINK_FLOW);
        }
        mSll = mRootView.findViewById(R.id.sll);
        mSrl = mRootView.findViewById(R.id.srl);
        RecyclerView rv = mRootView.findViewById(R.id.rv_graphic_diary);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GraphicDiaryAdapter(getContext());
        rv.setAdapter(mAdapter);
        // For example, with mTotalPage 3 and page 1 shown, scrolling down to the end calls load(2,
        // 65282); page 3 follows at the next end, and nothing more once mPageIndex reaches 3.
        // Upward scrolls (dy <= 0) never page.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Next page once the end is visible.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoading && mPageIndex < mTotalPage) {
                    load(mPageIndex + 1, 65282);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mSrl.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        // The grid reports the diary row and the image inside it, so the viewer opens at the
        // tapped image.
        mAdapter.setOnChildItemClickListener(new NineGridTestLayout.OnChildItemClickListener() {
            @Override
            public void onItemClick(int atParentViweIndex, int childViewIndex, String currentUrl, List<String> data) {
                showDiary(atParentViweIndex, childViewIndex, false);
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    public void loadData() {
        // The activity may ask before this page has its view.
        if (mAdapter != null) {
            load(1, 65281);
        }
    }

    /**
     * The tag comes back as operate in getGraphicDiaryListSuccess(), where it picks replace or
     * append.
     */
    private void load(int pageIndex, int tag) {
        mLoading = true;
        mPageIndex = pageIndex;
        mPresenter.getGraphicDiaryList(new GraphicDiaryReqParam(mPatFlow, mPatientLinkFlow, pageIndex), tag);
    }

    /**
     * Opens diary index in the photo viewer, or (when the viewer is open) replaces its diary.
     */
    private void showDiary(int index, int position, boolean inViewer) {
        // first and last tell the viewer whether a diary exists before or after this one; with a
        // single diary both are true.
        List<GraphicDiary> list = mAdapter.getDataList();
        mViewedIndex = index;
        boolean first = index == 0;
        boolean last = index == list.size() - 1;
        // With the viewer already open the diary goes out on the bus with code 1044548; otherwise
        // a new viewer is launched.
        if (inViewer) {
            EventBusUtils.sendEvent(new BaseEvent<>(1044548, new GraphicDiaryEvent(first, last, list.get(index), position)));
        } else {
            PhotoViewActivity.launchGraphicDiaryModel(getContext(), position, list.get(index), first, last);
        }
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // The first tab is registered before its view exists.
        if (mAdapter == null) {
            return;
        }
        List<GraphicDiary> list = mAdapter.getDataList();
        switch (event.getCode()) {
            case 1044546: // the viewer went past the first image: previous diary, its last image
                // For example, with mViewedIndex 2 the viewer gets diary 1 at its last image; at
                // index 0 nothing happens.
                if (mViewedIndex > 0) {
                    GraphicDiary previous = list.get(mViewedIndex - 1);
                    showDiary(mViewedIndex - 1, previous.getDailMrDetailList().size() - 1, true);
                }
                break;
            case 1044547: // the viewer went past the last image: next diary, its first image
                // The >= 0 check stops an event that comes before any diary was opened from
                // jumping from -1 to index 0.
                if (mViewedIndex >= 0 && mViewedIndex < list.size() - 1) {
                    showDiary(mViewedIndex + 1, 0, true);
                }
                break;
            case 16711749: // a diary was saved or deleted
                // Reloads page 1, which replaces the whole list.
                loadData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onErrorRefresh() {
        loadData();
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void refreshComplete() {
        // mLoading is cleared here rather than in the success callback, so the next page can be
        // asked for once the presenter reports the request done.
        mLoading = false;
        mSrl.setRefreshing(false);
    }

    @Override
    public void getGraphicDiaryListSuccess(GraphicDiaryListRespEntity entity, int operate) {
        // The page count is taken from every reply, so a list that grew or shrank changes how far
        // paging goes.
        mTotalPage = entity.getTotalPage();
        // Only the first-page tag replaces the rows; any other tag appends them.
        if (operate == 65281) {
            mAdapter.setDataList(entity.getDailyMrList());
        } else {
            mAdapter.addAll(entity.getDailyMrList());
        }
    }

    @Override
    public void deleteGraphicDiaryListSuccess() {
    }

    @Override
    public void onItemDelete(View v, final int position) {
        // Nothing is sent unless OK is tapped; cancel only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.scr_delete_diary)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dailyMrDel takes the diary, the patient and the linked patient, in that order.
                        mPresenter.deleteGraphicDiary(mAdapter.getDataList().get(position).getDailyMrFlow(),
                                mPatFlow, mPatientLinkFlow);
                    }
                })
                .show();
    }

    @Override
    public void onItemModify(View v, int position) {
        // The edit screen gets the row's diary, the linked patient and its flow, in modify mode.
        GraphicDiaryDetailListActivity.start(getContext(), mAdapter.getDataList().get(position), mPatientLink,
                mPatientLinkFlow, GraphicDiaryDetailListActivity.PUSH_SOURCE_MODIFY);
    }

    @Override
    public void showEmptyPage() {
        // The adapter's rows are emptied too, so no stale rows sit behind the empty state.
        mAdapter.getDataList().clear();
        mAdapter.notifyDataSetChanged();
        mSll.showEmpty();
    }

    @Override
    public void showSucessPage() {
        mSll.showSuccess();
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
    public void onDestroy() {
        // Unregistering here also stops bus delivery to a tab destroyed while still registered.
        unregisterEventBus();
        super.onDestroy();
    }
}

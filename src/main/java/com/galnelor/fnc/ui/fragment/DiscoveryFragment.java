/*
 * Shows a paged, pull-to-refresh list of articles and keeps each row's follow state and counters
 * in step with actions taken on other screens. onRefresh clears the paging cursor and asks the
 * presenter for the first 10 articles with mode 65281. onLoadMore asks for the next 10 from the
 * saved cursor with mode 65282. getArticleSuccess uses that mode to replace or append rows and
 * stores the next cursor. Row taps record their position, so later callbacks (event 1044531 after
 * a detail view, favUserSuccess after a follow request) can patch that same row. Bus events reload
 * the list or swap the message icon, and page-state callbacks are mirrored onto the
 * StateLinearLayout.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.DiscoverHomeDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.UpdateDiscoveryEvent;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.DiscoveryHomeContract;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DiscoveryHomePresenter;
import com.galnelor.fnc.presenter.FavDocPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.ui.search.SearchActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DiscoveryFragment extends BaseMvpFragment<DiscoveryHomeContract.Presenter> implements DiscoveryHomeContract.View
        , SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener, FavDocContract.View, StateLinearLayout.onErrorRefreshListener {

    private static final String TAG = "TAGDiscoveryFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    /**
     * Owns the article list. The list view is given mLuRecyclerViewAdapter, which wraps this
     * adapter, so every change notification in this class goes through the wrapper.
     */
    private DiscoverHomeDataAdapter mDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Paging cursor sent with each request. It is empty for the first page and afterwards holds
     * the UTF-8 encoded index from the last response, so onLoadMore continues where the previous
     * page ended.
     */
    private String index = "";
    /**
     * Row whose follow button was tapped last. favUserSuccess reads it when the reply arrives, so
     * a second tap before that reply moves the update to the newer row.
     */
    private int mClickFocusPosition;
    private FavDocPresenter mFavDocPresenter;
    /**
     * Row last opened in the detail screen. Event 1044531 applies the returned counts to this
     * position.
     */
    private int mClickDetailPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(BaseEvent event) {
        // Only code 65318 is handled. It shows the unread message icon when the application-wide
        // unread flag is set and the plain icon otherwise, without changing the button's
        // visibility.
        int code = event.getCode();
        switch (code) {
            case 65318: {
                boolean unRead = MyApplication.getApplication().isUnRead();
                LogUtils.d(TAG, "receiveStickyEvent: " + unRead);
                if (unRead) {
                    ibtnRight.setImageResource(R.mipmap.ic_nav_message_r);
                } else {
                    ibtnRight.setImageResource(R.mipmap.ic_nav_message);
                }
            }
            break;
        }
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        int code = event.getCode();
        switch (code) {
            //刷新病友圈动态页面逻辑
            case 65281:
            // Both codes reload from the first page through initData, which replaces the loaded
            // rows and resets the cursor.
            case 1044528: {
                initData();
            }
            break;
            case 1044531: {
                // Applies deltas from the detail screen to the cached row instead of refetching.
                // The view count goes up by one, and the praise and favourite counts are added as
                // sent. Example: a row with 3 praises and a data praise count of 1 ends at 4. The
                // cast expects the event data to be an UpdateDiscoveryEvent.
                UpdateDiscoveryEvent data = (UpdateDiscoveryEvent) event.getData();
                Article article = mDataAdapter.getDataList().get(mClickDetailPosition);
                LogUtils.d(TAG, "receiveEvent: " + article + " " + mClickDetailPosition);
                article.setViewNum(article.getViewNum() + 1);
                article.setPraiseNum(article.getPraiseNum() + data.getPraiseNum());
                article.setFavoriteNum(article.getFavoriteNum() + data.getFavoriteNum());
                // isFav values other than 0 or 1 leave the follow flag as it was.
                switch (data.isFav()) {
                    case 0: {
                        //取消关注
                        article.setIsFavUser("N");
                    }
                    break;
                    case 1: {
                        //关注
                        article.setIsFavUser("Y");
                    }
                    break;
                }
                // A partial update with payload "update" rebinds only this row instead of the
                // whole list.
                mLuRecyclerViewAdapter.notifyItemChanged(mClickDetailPosition, "update");
            }
            break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //病友圈页面初始化逻辑
        ibtnLeft.setVisibility(View.VISIBLE);
        ibtnLeft.setImageResource(R.mipmap.ic_nav_discover_search);
        ibtnRight.setVisibility(View.GONE);
        ibtnRight.setImageResource(R.mipmap.ic_nav_message);
        LogUtils.d(TAG, "initView: ");
        tvTitle.setVisibility(View.GONE);
        ivTitle.setVisibility(View.VISIBLE);
        swipRefresh.setColorSchemeResources(R.color.colorPrimary);
        // The adapter must exist before initListener registers its click listeners, so initView
        // has to run before initListener.
        mDataAdapter = new DiscoverHomeDataAdapter(getActivity());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 25));
        lurv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);
        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);
        // A separate presenter for follow requests, alongside mPresenter, which loads the
        // articles. Its subscriptions are released in onDestroyView.
        mFavDocPresenter = new FavDocPresenter(this);
    }


    @Override
    protected void initData() {
        // The first load is an ordinary refresh, so it also resets the cursor.
        onRefresh();
    }

    @Override
    protected void initListener() {
        swipRefresh.setOnRefreshListener(this);
        lurv.setOnLoadMoreListener(this);
        mDataAdapter.setOnFocusItemClickListener(this);
        mDataAdapter.setOnItemClickListener(this);
        mSll.setonErrorRefreshListener(this);
    }

    /**
     * 数据加载Presenter
     */
    @Override
    public DiscoveryHomeContract.Presenter initPresenter() {
        return new DiscoveryHomePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor first makes the request return the first page. Both spinners are
        // switched on. refreshComplete clears only the swipe spinner, and the list's own indicator
        // ends in getArticleSuccess. An empty patient flow for a logged-out user is passed on
        // unchanged.
        index = "";
        lurv.setRefreshing(true);
        swipRefresh.setRefreshing(true);
        String patientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
        mPresenter.getArticle(patientFlow, index, 10, 65281);
    }

    @Override
    public void onLoadMore() {
        String patientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
        // Sends the cursor left by the previous response. Mode 65282 makes getArticleSuccess
        // append instead of replace.
        mPresenter.getArticle(patientFlow, index, 10, 65282);
    }

    @Override
    public void refreshComplete() {
        // The null check means a callback that arrives after the view bindings are cleared does
        // nothing.
        if (swipRefresh != null && swipRefresh.isRefreshing()) {
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void getArticleSuccess(DiscoveryHomeRespEntity discoveryHomeRespEntity, int mode) {
        // The mode is the value given to getArticle. Any other mode stores the cursor but changes
        // no rows.
        List<Article> articleList = discoveryHomeRespEntity.getArticleList();
        // The cursor is stored before the rows are updated, so the next onLoadMore uses it
        // whichever mode arrived.
        index = StringUtils.strEncodeUTF8(discoveryHomeRespEntity.getIndex());
        switch (mode) {
            //刷新
            case 65281: {
                mDataAdapter.setDataList(articleList);
                break;
            }
            //加载
            case 65282: {
                mDataAdapter.addAll(articleList);
                break;
            }
        }
        // Passing the page size ends the list's loading state. setNoMore is true only when
        // isExistMore equals "N". Example: 10 articles with "Y" append and leave loading enabled,
        // while "N" shows the no-more footer hint.
        lurv.refreshComplete(articleList.size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        lurv.setNoMore(StringUtils.equals(discoveryHomeRespEntity.getIsExistMore(), "N"));
    }

    @Override
    public void favUserSuccess(FavUserRespEntity favUserRespEntity) {
        // Uses the state reported by the server rather than toggling locally. 0 means unfollowed
        // and 1 means followed; other values still trigger both notifications below.
        switch (favUserRespEntity.getIsFavorited()) {
            case 0: {
                //取消关注
                toast("取消关注成功");
                mDataAdapter.getDataList().get(mClickFocusPosition).setIsFavUser("N");
            }
            break;
            case 1: {
                //关注
                toast("关注成功");
                mDataAdapter.getDataList().get(mClickFocusPosition).setIsFavUser("Y");
            }
            break;
        }
        // Rebinds only the tapped row, with payload "REFRESH", before notifyFocus passes the
        // author and state on to the adapter.
        mLuRecyclerViewAdapter.notifyItemChanged(mClickFocusPosition, "REFRESH");
        //同步该作者的关注状态
        mDataAdapter.notifyFocus(mDataAdapter.getDataList().get(mClickFocusPosition).getAuthorFlow(), favUserRespEntity.getIsFavorited());
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the click handling.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left: {
                // Opens search with argument 2. The right button goes through
                // launchCheckLoginActivity before opening the message centre.
                SearchActivity.launch(getActivity(), 2);
            }
            break;
            case R.id.ibtn_right: {
                launchCheckLoginActivity(MessageCenterActivity.class);
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View view, int position, int mode) {
        // The article is read before the mode is checked, so the position must be valid in the
        // current list for either mode. Mode 1 is a row tap and mode 2 is the follow button.
        Article article = mDataAdapter.getDataList().get(position);
        switch (mode) {
            case 1: {
                //点击item
                mClickDetailPosition = position;
                DiscoveryDetailActivity.launch(getActivity(), article.getArticleFlow(), null);
            }
            break;
            case 2: {
                //关注病友
                String patientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
                // Without a logged-in patient flow the user is sent to code login, and neither a
                // request nor a position is recorded.
                if (StringUtils.isEmpty(patientFlow)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    return;
                }
                // Recorded before the request so that favUserSuccess updates the row that was
                // tapped.
                mClickFocusPosition = position;
                mFavDocPresenter.favUser(new FavDocReqParam(patientFlow, StringUtils.strSafe(article.getAuthorTypeId()), StringUtils.strSafe(article.getAuthorFlow())));
            }
            break;
        }
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFavDocPresenter != null) {
            mFavDocPresenter.unDisposable();
        }
    }


    @Override
    public void showLoadingPage() {
        // Each page-state callback runs the base behaviour first and then shows the matching state
        // in mSll.
        super.showLoadingPage();
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        mSll.showSuccess();
    }
}

/*
 * Shows either recommended content or search results for one keyword, as a vertical list of
 * articles above a horizontal row of doctors. newInstance stores the keyword and a recommend flag
 * in the arguments. initData reads them and asks HomePresenter for recommendation info or keyword
 * info, each scoped to the patient flow from AccountManager. Both success callbacks end in
 * getDataSuccess, which fills the two adapters, while the show*Page overrides switch a
 * StateLinearLayout between its states. Item taps open the article or doctor detail screen from
 * the adapters built in initView, which initListener depends on.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.KeywordArticleAdapter;
import com.galnelor.fnc.adpter.KeywordDoctorAdapter;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.entity.request.GetKeywordReqParam;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.entity.response.RecommendInfoRespEntity;
import com.galnelor.fnc.entity.response.TicketContent;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.HomeContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.HomePresenter;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;

public class KeywordFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    private static final String TAG = "TAG" + KeywordFragment.class.getSimpleName();
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_IS_RECOMMEND = "isRecommend";
    @BindView(R.id.rv_keyword_article)
    RecyclerView mRvKeywordArticle;
    @BindView(R.id.rv_keyword_doctor)
    RecyclerView mRvKeywordDoctor;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private String mKeyword;
    /**
     * Bundle.getBoolean returns false for an absent key, so arguments lacking the flag lead to a
     * keyword search.
     */
    private boolean mIsRecommend = false;

    private KeywordArticleAdapter mKeywordArticleAdapter;
    private KeywordDoctorAdapter mKeywordDoctorAdapter;

    /**
     * The keyword may be null in recommend mode, because that branch of initData never uses it
     * beyond logging.
     */
    public static KeywordFragment newInstance(String keyword, boolean isRecommend) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putBoolean(KEY_IS_RECOMMEND, isRecommend);
        KeywordFragment keywordFragment = new KeywordFragment();
        keywordFragment.setArguments(bundle);
        return keywordFragment;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keyword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mKeywordArticleAdapter = new KeywordArticleAdapter(getContext());
        mRvKeywordArticle.setAdapter(mKeywordArticleAdapter);
        mRvKeywordArticle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Article rows are separated by a divider whose thickness comes from the px2 dimension
        // resource and whose color is color_divider.
        mRvKeywordArticle.addItemDecoration(new DividerItemDecoration(getContext(), 0,
                getContext().getResources().getDimensionPixelSize(R.dimen.px2), R.color.color_divider));
        mKeywordDoctorAdapter = new KeywordDoctorAdapter(getContext());
        mRvKeywordDoctor.setAdapter(mKeywordDoctorAdapter);
        // Doctors scroll sideways: the layout manager is horizontal and not reversed.
        mRvKeywordDoctor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initData() {

        Bundle arguments = getArguments();
        // With no arguments no request is sent, so the state layout keeps whatever it showed
        // before.
        if (arguments == null) return;
        mKeyword = arguments.getString(KEY_KEYWORD);
        mIsRecommend = arguments.getBoolean(KEY_IS_RECOMMEND);
        LogUtils.d(TAG, "initData: "+mKeyword+" "+mIsRecommend);
        String patientFlow = AccountManager.getInstance().getPatientFlow(getContext());
        // Recommend mode sends only the patient flow; otherwise the keyword is wrapped in a
        // GetKeywordReqParam together with the patient flow.
        if(mIsRecommend){
            mPresenter.getRecommendInfo(patientFlow);
        }else {
            GetKeywordReqParam keywordReqParam = new GetKeywordReqParam(mKeyword);
            keywordReqParam.setPatientFlow(patientFlow);
            mPresenter.getKeywordInfo(keywordReqParam);
        }

    }

    @Override
    protected void onLazyLoad() {
        LogUtils.d(TAG, "onLazyLoad: "+mKeyword+" "+mIsRecommend);
    }

    @Override
    protected void initListener() {
        mKeywordArticleAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // The tapped row is fetched by position from the adapter's current list; the type
                // argument is ignored for articles.
                Article article = mKeywordArticleAdapter.getDataList().get(position);
                DiscoveryDetailActivity.launch(getActivity(), article.getArticleFlow(), "");

            }
        });

        mKeywordDoctorAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                Doctor doctor = mKeywordDoctorAdapter.getDataList().get(position);
                // Doctor detail is opened with both the doctor's type id and its user flow.
                DoctorDetailActivity.launch(getActivity(), doctor.getTypeId(), doctor.getUserFlow());
            }
        });

    }


    /**
     * Recommendation and keyword responses share one handler because both arrive as
     * RecommendInfoRespEntity.
     */
    @Override
    public void getRecommendInfoSuccess(RecommendInfoRespEntity recommendInfoRespEntity) {
        getDataSuccess(recommendInfoRespEntity);
    }

    @Override
    public void getKeywordInfoSuccess(RecommendInfoRespEntity recommendInfoRespEntity) {
        getDataSuccess(recommendInfoRespEntity);
    }

    private void getDataSuccess(RecommendInfoRespEntity recommendInfoRespEntity) {
        // The divider is hidden whenever CollectionUtils.isEmpty reports no articles. For example,
        // a response with no articles but three doctors shows only the doctor row and no divider.
        mViewDivider.setVisibility(CollectionUtils.isEmpty(recommendInfoRespEntity.getArticleList()) ? View.GONE : View.VISIBLE);
        mKeywordArticleAdapter.setDataList(recommendInfoRespEntity.getArticleList());
        mKeywordDoctorAdapter.setDataList(recommendInfoRespEntity.getDoctorInfoList());
    }

    /**
     * The home and ticket callbacks of HomeContract.View have empty bodies, so such responses
     * change nothing on this screen.
     */
    @Override
    public void getHomeSucess(HomeRespEntity homeRespEntity) {

    }

    @Override
    public void getContentByTicketSuccess(TicketContent entity) {

    }

    /**
     * Each state callback lets the base fragment react first, then switches the StateLinearLayout
     * to the matching view: loading, empty, error, no network or success.
     */
    @Override
    public void showLoadingPage() {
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

    /**
     * Left empty; this fragment binds no refresh control that would need stopping.
     */
    @Override
    public void refreshComplete() {

    }
}

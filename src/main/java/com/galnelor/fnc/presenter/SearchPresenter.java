/*
 * Sends a doctor search built from a SearchParam and passes the doctors found to the view. The
 * view's loading indicator is shown before the request is sent. A response whose result id is 200
 * counts as success. Any other id shows the server's result type text as a toast. A transport
 * failure shows a generic error toast after the base callback's handling.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.SearchParam;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.SearchResultEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.SearchContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class SearchPresenter extends BaseCommonPresenter<SearchContract.View> implements SearchContract.Presenter {

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void searchData(SearchParam searchParam) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getSearchResult(searchParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SearchResultEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(SearchResultEntity searchResultEntity) {
                        // The result id is compared as a number, so a response carrying, for
                        // example, 500 goes to the toast branch and the user sees the server's own
                        // message.
                        if (searchResultEntity.getResultId() == 200) {
                            view.searchDataSuccess(searchResultEntity.getDoctorList());
                        } else {
                            ToastUtil.getInstance().showShort(searchResultEntity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

}

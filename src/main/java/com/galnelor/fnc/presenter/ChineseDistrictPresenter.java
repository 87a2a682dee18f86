/*
 * Fetches Chinese district data for a ChineseDistrictContract.View with a progress indicator. It
 * passes the view only the province list taken from the nested ChineseDistrict payload.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.ChineseDistrict;
import com.galnelor.fnc.interfaces.contract.ChineseDistrictContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChineseDistrictPresenter extends BasePresenterImpl<ChineseDistrictContract.View> implements ChineseDistrictContract.Presenter {

    public ChineseDistrictPresenter(ChineseDistrictContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Progress is shown before the request and dismissed on both outcomes; view is used
        // without a null check.
        view.showProgress("");
        Api.getInstance().getChineseDistrict().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<ChineseDistrict>io_main()).subscribe(new BaseObserver<ChineseDistrict>() {
            @Override
            protected void onSuccess(ChineseDistrict model) {
                view.dismissProgress();
                // The province list comes from model.getChineseDistrict().getProvinceList(), after
                // the indicator is dismissed.
                view.getDataSuccess(model.getChineseDistrict().getProvinceList());
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // On failure only the indicator is dismissed; the view receives no data or error
                // callback.
                view.dismissProgress();
            }
        });
    }
}

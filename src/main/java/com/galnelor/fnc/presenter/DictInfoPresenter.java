/*
 * Fetches dictionary entries and returns the list to the view together with a number supplied by
 * the caller. The one-argument getDict delegates to the two-argument form with an empty type id,
 * so both paths share one request chain.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DictInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DictInfoPresenter extends BasePresenterImpl<DictInfoContract.View> implements DictInfoContract.Presenter{

    public DictInfoPresenter(DictInfoContract.View view) {
        super(view);
    }

    @Override
    public void getDict(final int num) {
        getDict("", num);
    }

    /** The dictionary of one type id ("" gives every type); the list comes back with num. */
    public void getDict(String dictTypeId, final int num) {
        Api.getInstance().dictInfo(dictTypeId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<DictInfoRespEntity>() {
                    @Override
                    protected void onSuccess(DictInfoRespEntity dictList) {
                        // num is echoed back unchanged with the list; only getDictList() reaches
                        // the view, not the whole entity.
                        view.getDictSuccess( dictList.getDictList(), num);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // Failures stop at the base handling, and getDictSuccess is never called.
                        super.onError(message, code);
                    }
                });
    }
}

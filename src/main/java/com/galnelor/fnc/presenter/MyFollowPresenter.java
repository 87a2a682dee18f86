/*
 * Loads one page of followed users for userId, with the type argument fixed to "Doctor", and
 * passes it to MyFollowContract.View with the caller's tag. The Disposable is registered through
 * addDisposable on subscription, and both outcomes end the refresh indicator first.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.DocListRespEntity;
import com.galnelor.fnc.interfaces.contract.MyFollowContract;
import com.galnelor.fnc.util.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @des 关注医生
 */
public class MyFollowPresenter extends BasePresenterImpl<MyFollowContract.View> implements MyFollowContract.Presenter {

    public MyFollowPresenter(MyFollowContract.View view) {
        super(view);
    }

    /**
     * tag is only echoed back and checked locally; it is final so the anonymous observer can
     * capture it.
     */
    @Override
    public void getFavoriteDocList(String userId, int pageNum, int pageSize, final int tag) {
        Api.getInstance().favUserList(userId, pageNum, pageSize, "Doctor")
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<DocListRespEntity>io_main())
                .subscribe(new BaseObserver<DocListRespEntity>() {
                    @Override
                    protected void onSuccess(DocListRespEntity result) {
                        view.refreshComplete();
                        // With tag 65281 and an empty doctorList, only the empty page is shown and
                        // getDocList is skipped. With any other tag, an empty list is still
                        // delivered under the success page.
                        if (tag == 65281 && CollectionUtils.isEmpty(result.getDoctorList())) {
                            view.showEmptyPage();
                            return;
                        }
                        view.showSucessPage();
                        view.getDocList(result, tag);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        view.refreshComplete();
                        // Error code 65281 shows the network-error page; every other code shows
                        // the generic error page.
                        if (errorCode == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }
}

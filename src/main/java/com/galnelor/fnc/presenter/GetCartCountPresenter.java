/*
 * Requests the cart item count for a token and passes a non-null result to the view. No progress
 * or page state is changed, so this call can run quietly alongside other requests on the same
 * screen.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GetCartCountPresenter extends BasePresenterImpl<GetCartCountContract.View> implements GetCartCountContract.Presenter {

    public GetCartCountPresenter(GetCartCountContract.View view) {
        super(view);
    }

    @Override
    public void getCartCount(String token) {
        Api.getInstance().getCartCount(token)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Lets the base presenter track this request from the moment it is
                        // subscribed.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<GetCartCountRespEntity>io_main())
                .subscribe(new BaseObserver<GetCartCountRespEntity>() {
                    @Override
                    protected void onSuccess(GetCartCountRespEntity entity) {
                        // A null entity is dropped silently, so the view only ever receives a
                        // non-null GraphicDiaryDetail-free count entity through
                        // getCartCountSuccess.
                        if (entity != null){
                            view.getCartCountSuccess(entity);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The override adds nothing beyond the base handling; an error leaves the
                        // view untouched.
                        super.onError(msg, code);
                    }
                });
    }
}

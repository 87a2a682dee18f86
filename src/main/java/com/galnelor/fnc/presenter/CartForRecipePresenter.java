/*
 * Submits the cart as a prescription request and, on success, passes the result to the view. A
 * loading dialog opens before the request and is dismissed on every path. On error or rejection it
 * closes at once; on success it closes after the delayed hand-off.
 */
package com.galnelor.fnc.presenter;

import android.os.Handler;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.CartForRecipeParam;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.CartForRecipeContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

/**
 * 购物车提交处方
 */

public class CartForRecipePresenter extends BaseCommonPresenter<CartForRecipeContract.View> implements CartForRecipeContract.Presenter {
    public CartForRecipePresenter(CartForRecipeContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(CartForRecipeParam cartForRecipeParam) {
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.cartForRecipe(cartForRecipeParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeResultEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));

                    }

                    @Override
                    public void onNext(final RecipeResultEntity recipeResultEntity) {
                        // On rejection the server's resultType text is shown through strSafe.
                        if (!recipeResultEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(StringUtils.strSafe(recipeResultEntity.getResultType()));
                        } else {
                            // new Handler() binds to the Looper of the thread running onNext, so
                            // that thread must have one. The 480 ms delay keeps the loading dialog
                            // up before the result is delivered.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // resultIntent runs before dismissLoadDialog, so the dialog is
                                    // still showing while the view handles the result.
                                    view.resultIntent(recipeResultEntity);
                                    view.dismissLoadDialog();
                                }
                            }, 480);
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}

/*
 * Submits a recipe request built from the given parameters while a loading dialog is shown. A
 * failed result closes the dialog and toasts the server's result text. A successful one waits 480
 * ms, then hands the entity to the view and closes the dialog. Network errors close the dialog and
 * toast a generic request error string.
 */
package com.galnelor.fnc.presenter;

import android.os.Handler;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.MedForRecipeParam;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.MedForRecipeContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class MedForRecipePresenter extends BaseCommonPresenter<MedForRecipeContract.View> implements MedForRecipeContract.Presenter {

    public MedForRecipePresenter(MedForRecipeContract.View view){
        super(view);
    }
    @Override
    public void requestServer(MedForRecipeParam params) {
        // Every branch below closes this dialog, but on success only after the delay.
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.medForRecipe(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeResultEntity>() {
                    @Override
                    public void onNext(final RecipeResultEntity recipeResultEntity) {
                        // Only isSuccess picks the branch; a failed response is used just for its
                        // result type.
                        if (!recipeResultEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(StringUtils.strSafe(recipeResultEntity.getResultType()));
                        }else {
                            //设置延时进入下一项
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // The view receives the entity before the dialog is dismissed,
                                    // the reverse of the order used in the order confirmation
                                    // presenter.
                                    view.resultIntent(recipeResultEntity);
                                    view.dismissLoadDialog();
                                }
                            }, 480);
                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        // The base callback's error handling runs first; then the dialog is closed
                        // and the fixed error string is shown.
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        mCompositeSubscription.add(subscription);

    }
}

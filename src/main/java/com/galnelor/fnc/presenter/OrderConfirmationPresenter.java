/*
 * Drives the order confirmation screen through four requests: changing order info and committing
 * an order from prebuilt okhttp RequestBody values, changing recipe info from a typed parameter
 * object, and loading a recipe's details by patient and recipe flow. Each shows the load dialog
 * first, and each callback closes it on every path. A failed result closes the dialog at once and
 * toasts the result type. Success waits 480 ms on a new Handler, then closes the dialog and passes
 * the entity to view.getDataSuccess with the caller's tag.
 */
package com.galnelor.fnc.presenter;

import android.os.Handler;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.ChangeRecipeInfoRequestParams;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.entity.response.ChangeRecipeInfoEntity;
import com.galnelor.fnc.entity.response.CommitOrderEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.RecipeDetail2Entity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.OrderConfirmationContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;

import okhttp3.RequestBody;

import rx.Subscription;

public class OrderConfirmationPresenter extends BaseCommonPresenter<OrderConfirmationContract.View> implements OrderConfirmationContract.Presenter {

    public OrderConfirmationPresenter(OrderConfirmationContract.View view){
        super(view);
    }

    @Override
    public void changeOrderInfo(RequestBody params,final int tag) {
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.changeOrderInfo(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ChangeOrderInfoEntity>() {
                    @Override
                    public void onNext(final ChangeOrderInfoEntity changeOrderInfoEntity) {
                        // isSuccess picks the branch; for example, a failed response closes the
                        // dialog right away, shows its result type and never calls getDataSuccess.
                        if (!changeOrderInfoEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(changeOrderInfoEntity.getResultType());
                        }else {
                            //设置延时进入下一项
                            Handler handler = new Handler();
                            // The entity and tag are captured here and delivered 480 ms after the
                            // response arrives; the dialog is dismissed before the view gets the
                            // result.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    view.dismissLoadDialog();
                                    view.getDataSuccess(changeOrderInfoEntity,tag);
                                }
                            }, 480);
                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void commitOrder(RequestBody params,final int tag) {
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.commitOrder(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<CommitOrderEntity>() {
                    @Override
                    public void onNext(final CommitOrderEntity commitOrderEntity) {
                        if (!commitOrderEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(commitOrderEntity.getResultType());
                        }else {
                            //设置延时进入下一项
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    view.dismissLoadDialog();
                                    view.getDataSuccess(commitOrderEntity,tag);
                                }
                            }, 480);
                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void changeRecipeInfo(ChangeRecipeInfoRequestParams params, final int tag) {
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.changeRecipeInfo(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ChangeRecipeInfoEntity>() {
                    @Override
                    public void onNext(final ChangeRecipeInfoEntity commitOrderEntity) {
                        if (!commitOrderEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(commitOrderEntity.getResultType());
                        }else {
                            //设置延时进入下一项
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    view.dismissLoadDialog();
                                    view.dismissLoadDialog();
                                    view.getDataSuccess(commitOrderEntity,tag);
                                }
                            }, 480);
                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getRecipeDetail(String patientFlow, String recipeFlow, final int tag) {
        view.showLoadDialog(null);
        Subscription subscription = mApiWrapper.getRecipeDetail2(patientFlow,recipeFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeDetail2Entity>() {
                    @Override
                    public void onNext(final RecipeDetail2Entity recipeDetailEntity) {
                        // A failed result skips the delay, so the toast appears as soon as the
                        // response is handled.
                        if (!recipeDetailEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(recipeDetailEntity.getResultType());
                        }else {
                            //设置延时进入
                            Handler handler = new Handler();
                            // On success the dialog closes inside the delayed step, 480 ms after
                            // the response.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    view.dismissLoadDialog();
                                    view.getDataSuccess(recipeDetailEntity,tag);
                                }
                            }, 480);

                        }
                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        // Base error handling runs before the dialog is closed and the fixed
                        // request_data_error string is toasted.
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        // Adding the subscription to the inherited mCompositeSubscription keeps this request with
        // the presenter's others; the pending 480 ms Runnable sits on the Handler, not in that
        // composite.
        mCompositeSubscription.add(subscription);
    }
}

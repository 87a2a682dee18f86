/*
 * Runs the order and prescription requests for the order screens. Each public method calls
 * view.showLoading(), starts one request on the inherited mApiWrapper, and adds the returned
 * Subscription to the inherited mCompositeSubscription. Each response arrives in a
 * SimpleMyCallBack. A result id of 200 passes a payload to the single view.getDataSuccess method,
 * with an integer tag from 0 to 6 that names the request. Any other id shows the server's result
 * text as a toast. A failure runs the callback's base onError, then toasts a generic request-error
 * string. Some methods pass one field from the response and others pass the whole entity, so the
 * view must use the tag to know what it received.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.OrderInfoEntity;
import com.galnelor.fnc.entity.response.RecipeDetailEntity;
import com.galnelor.fnc.entity.response.RecipeEntity;
import com.galnelor.fnc.entity.response.RecipeListEntity;
import com.galnelor.fnc.entity.response.RecipePayFinishEntity;
import com.galnelor.fnc.entity.response.RegisterPayInfoEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

/**
 * Every method uses one shared view callback, and the tag is the only value that tells the results
 * apart. A new request needs a tag that no other method here uses, or its payload reaches a branch
 * written for another type.
 */
public class OrderPresenter extends BaseCommonPresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Passes the view to the base presenter. The view, mApiWrapper and mCompositeSubscription
     * fields used below are not declared in this class.
     */
    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public void orderCommit(OrderCommitParam orderCommitParam) {
        view.showLoading();
        Subscription s = mApiWrapper.orderCommit(orderCommitParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        // The base callback runs first, then the same generic message is toasted
                        // whatever the exception holds. No getDataSuccess call is made on this
                        // path.
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RecipeEntity model) {
                        // 200 is the only code treated as success. A response with, for example,
                        // result id 500 goes to the else branch and the view gets no data.
                        if (model.getResultId() == 200) {
                            // Tag 0 carries only the recipe taken from the response, not the
                            // RecipeEntity itself.
                            view.getDataSuccess(model.getRecipe(), 0);
                        } else {
                            // The server's resultType string is used as the toast text, so the
                            // user sees the backend's own wording for the failure.
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }

                }));
        // The subscription is kept in the shared composite with the presenter's other requests,
        // not dropped when this method returns.
        mCompositeSubscription.add(s);
    }

    @Override
    public void orderCommitInfo(OrderCommitInfoParam orderCommitInfoParam) {
        view.showLoading();
        Subscription s = mApiWrapper.orderCommitInfo(orderCommitInfoParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<OrderInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(OrderInfoEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 1 passes the whole OrderInfoEntity, including its result id and
                            // type.
                            view.getDataSuccess(model, 1);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }

                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void orderPay(String patientFlow, String recipeFlow, String payChannel) {
        view.showLoading();
        Subscription s = mApiWrapper.orderPay(patientFlow, recipeFlow, payChannel)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RegisterPayInfoEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RegisterPayInfoEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 2 passes only the charge object from the response, not the
                            // RegisterPayInfoEntity around it.
                            view.getDataSuccess(model.getCharge(), 2);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void orderPayFinish(String patientFlow, String recipeFlow) {
        view.showLoading();
        Subscription s = mApiWrapper.orderPayFinish(patientFlow, recipeFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipePayFinishEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RecipePayFinishEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 3 passes only the recipe flow read back from the response.
                            view.getDataSuccess(model.getRecipeFlow(), 3);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getRecipeList(BaseRequestListParam baseRequestListParam) {
        view.showLoading();
        Subscription s = mApiWrapper.getRecipeList(baseRequestListParam)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RecipeListEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 4 passes the whole RecipeListEntity.
                            view.getDataSuccess(model, 4);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getRecipeDetail(String patientFlow, String recipeFlow) {
        view.showLoading();
        Subscription s = mApiWrapper.getRecipeDetail(patientFlow, recipeFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecipeDetailEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RecipeDetailEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 5 passes the whole RecipeDetailEntity.
                            view.getDataSuccess(model, 5);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }

    @Override
    public void getDrugStoreList(String patientFlow, String recipeFlow, String itemFlows) {
        view.showLoading();
        Subscription s = mApiWrapper.getDrugStoreList(patientFlow, recipeFlow, itemFlows)
                .subscribe(newMySubscriber(new SimpleMyCallBack<DrugStoreListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity e) {
                        super.onError(e);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(DrugStoreListEntity model) {
                        if (model.getResultId() == 200) {
                            // Tag 6 passes the whole DrugStoreListEntity.
                            view.getDataSuccess(model, 6);
                        } else {
                            ToastUtil.getInstance().showShort(model.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(s);
    }
}

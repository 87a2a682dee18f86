/*
 * Loads the shopping cart for a patient flow and medicine type, but only after checking the stored
 * login status. A logged-out user gets notLogin on the view, and no request is made. For a
 * logged-in user, the response falls into one of three cases. An unsuccessful response shows the
 * server's result type as a toast, a successful but empty cart shows the empty state, and a
 * non-empty cart is handed to the view with tag 1. Transport errors show a generic error toast
 * through the view.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.ShopCartEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.ShopCartListsContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;

public class ShopCartListsPresenter extends BaseCommonPresenter<ShopCartListsContract.View> implements ShopCartListsContract.Presenter {

    public ShopCartListsPresenter(ShopCartListsContract.View view) {
        super(view);
    }

    @Override
    public void getShopCartLists(String patientFlow, String medTypeId) {
        // The login flag is read from preferences with the application context, so no Activity
        // reference is needed for the check.
        boolean isLogin = PreferenceUtil.getInstance().getLoginStatus(MyApplication.getApplication());
        if (!isLogin) {
            view.notLogin();
        } else {
            view.showLoading();
            mApiWrapper.getShopCartLists(patientFlow, medTypeId)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ShopCartEntity>() {
                        @Override
                        public void onNext(ShopCartEntity shopCartEntity) {

                            if (!shopCartEntity.isSuccess()) {
                                view.showShortToast(StringUtils.strSafe(shopCartEntity.getResultType()));
                            } else if (CollectionUtils.isEmpty(shopCartEntity.getCartList())) {
                                view.showEmpty();
                            } else {
                                view.getDataSuccess(shopCartEntity, 1);
                            }

                        }

                        @Override
                        public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                            super.onError(mHttpExceptionEntity);
                            view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                        }
                    }));
        }
    }
}

/*
 * Fetches a page of medicine search results and routes them to the view by a tag the caller
 * supplies. Tag 1 treats an empty medicine list as the empty state, while tag 2 passes the entity
 * on even when its list is empty. Failed results and network errors both call getDataError and
 * show a toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.MedSearchParms;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.MedSearchEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.MedicineSearchResultContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class MedicineSearchResultPresenter extends BaseCommonPresenter<MedicineSearchResultContract.View> implements MedicineSearchResultContract.Presenter{


    public MedicineSearchResultPresenter(MedicineSearchResultContract.View view){
        super(view);
    }
    @Override
    public void getData(MedSearchParms parms,int tag) {


        Subscription subscribe = mApiWrapper.getMedSearchLists(parms)
                .subscribe(newMySubscriber(new SimpleMyCallBack<MedSearchEntity>() {
                    @Override
                    public void onNext(MedSearchEntity medSearchEntity) {
                        if (!medSearchEntity.isSuccess()) {
                            view.getDataError();
                            view.showShortToast(StringUtils.strSafe(medSearchEntity.getResultType()));
                        }else {
                            // For example, tag 1 with an empty list calls showEmpty and never
                            // getDataSuccess; tag 2 with the same response calls
                            // getDataSuccess(entity, 2); any other tag does nothing on success.
                            switch (tag){
                                case 1:
                                    if (CollectionUtils.isEmpty(medSearchEntity.getMedList())) {
                                        view.showEmpty();
                                    }else {
                                        view.getDataSuccess(medSearchEntity,tag);
                                    }
                                    break;
                                case 2:
                                    view.getDataSuccess(medSearchEntity,tag);
                                    break;
                            }

                        }

                    }

                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        // getDataError runs before the toast, in the same order as the
                        // failed-result branch, after the base error handling.
                        view.getDataError();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }
                }));
        mCompositeSubscription.add(subscribe);
    }
}

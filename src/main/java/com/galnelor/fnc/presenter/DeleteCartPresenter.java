/*
 * Deletes cart entries on the server and reports the outcome through the view's load dialog,
 * toasts and a delayed success callback. requestServer shows a dialog and sends the
 * DeleteCartParam through mApiWrapper. On success it waits 480 ms on a Handler, then broadcasts
 * event 65285, closes the dialog, shows a toast and calls deleteCartSucess. Failures close the
 * dialog at once and show either the server text or the shared error string.
 */
package com.galnelor.fnc.presenter;

import android.os.Handler;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.DeleteCartContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.StringUtils;

import rx.Subscription;

public class DeleteCartPresenter  extends BaseCommonPresenter<DeleteCartContract.View> implements  DeleteCartContract.Presenter{

    public DeleteCartPresenter(DeleteCartContract.View view) {
        super(view);
    }

    @Override
    public void requestServer(DeleteCartParam params, final int tag) {
        // The dialog stays up until dismissLoadDialog runs, which on the success path happens only
        // after the 480 ms delay.
        view.showLoadDialog("删除中...");
        Subscription s = mApiWrapper.deleteCartParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        view.dismissLoadDialog();
                        view.showShortToast(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity baseResponseEntity) {
                        // Success is judged by isSuccess() rather than by a result id check. The
                        // server message passes through StringUtils.strSafe before it is shown.
                        if (!baseResponseEntity.isSuccess()) {
                            view.dismissLoadDialog();
                            view.showShortToast(StringUtils.strSafe(baseResponseEntity.getResultType()));
                        } else {
                            // short delay before reporting the removal
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Inside the delayed runnable the event is sent first, so
                                    // event subscribers hear of the removal before the view closes
                                    // the dialog and gets deleteCartSucess.
                                    EventBusUtils.sendEvent(new BaseEvent<>(65285));
                                    view.dismissLoadDialog();
                                    view.showShortToast("删除成功");
                                    view.deleteCartSucess();
                                }
                            }, 480);
                        }
                    }
                }));
        mCompositeSubscription.add(s);


    }
}

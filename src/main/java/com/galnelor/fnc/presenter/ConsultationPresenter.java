/*
 * Drives the consultation screens by sending each of nine requests through mApiWrapper and passing
 * the results back to one view callback. Every public method follows the same path: it shows the
 * view's loading state, subscribes to the request with a SimpleMyCallBack wrapped by
 * newMySubscriber, and adds the returned Subscription to the base presenter's
 * mCompositeSubscription. A response counts as successful only when getResultId() equals 200. Any
 * other result shows its getResultType() text as a toast, and a transport error shows the shared
 * request_data_error string instead. Successful results all go to view.getDataSuccess with an
 * integer tag from 0 to 8, so the view must branch on that tag to know which request answered and
 * what type the object has.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.ConsultationParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.ConsultDetailListEntity;
import com.galnelor.fnc.entity.response.ConsultListEntity;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.MedicineListEntity;
import com.galnelor.fnc.entity.response.QuestionEntity;
import com.galnelor.fnc.entity.response.QuestionPayFinishEntity;
import com.galnelor.fnc.entity.response.RegisterPayInfoEntity;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.ConsultationContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import okhttp3.MultipartBody;

import rx.Subscription;

/**
 * Holds no state of its own beyond the inherited view, mApiWrapper and mCompositeSubscription.
 * Nothing here stops a second request from starting while one is still pending, so several calls
 * can overlap.
 */
public class ConsultationPresenter extends BaseCommonPresenter<ConsultationContract.View> implements ConsultationContract.Presenter {
  public ConsultationPresenter(ConsultationContract.View view) {
    super(view);
  }

  /**
   * Uploads one image part for the patient, and the view gets the whole UploadImgEntity under tag
   * 0. The caller builds the MultipartBody.Part, so the part's name and content are decided there.
   */
  @Override public void uploadQuestionImg(String patientFlow, MultipartBody.Part file) {
    view.showLoading();
    Subscription s = mApiWrapper.uploadQuestionImg(patientFlow, file)
        .subscribe(newMySubscriber(new SimpleMyCallBack<UploadImgEntity>() {
          // Keeps the base onError behaviour and then adds a generic toast. The server's own
          // message is not used on this path.
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(UploadImgEntity entity) {
            // On any result id other than 200, the toast is the only feedback, and the view gets
            // no getDataSuccess call for this request.
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity, 0);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    // Keeps the subscription in the shared composite so it can be unsubscribed together with the
    // presenter's other requests.
    mCompositeSubscription.add(s);
  }

  /**
   * Fetches departments for the patient, and tag 1 carries the full DeptListEntity.
   */
  @Override public void getDeptList(String patientFlow) {
    view.showLoading();
    Subscription s = mApiWrapper.getDeptList(patientFlow)
        .subscribe(newMySubscriber(new SimpleMyCallBack<DeptListEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(DeptListEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity, 1);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Submits a new question. On success the confirmation toast appears before the view callback,
   * which gets tag 2 and the full QuestionEntity.
   */
  @Override public void addQuestion(ConsultationParam consultationParam) {
    view.showLoading();
    Subscription s = mApiWrapper.addQuestion(consultationParam)
        .subscribe(newMySubscriber(new SimpleMyCallBack<QuestionEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(QuestionEntity entity) {
            if (entity.getResultId() == 200) {
              ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.consult_question_submit_suceeed));
              view.getDataSuccess(entity, 2);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Asks for payment details of a question on the given channel. Unlike tags 0 to 2, tag 3 passes
   * only entity.getCharge() and not the wrapping entity, so the view must treat the object as that
   * charge type.
   */
  @Override public void questionPayInfo(String patientFlow, String questionFlow, String payChannel) {
    view.showLoading();
    Subscription s = mApiWrapper.questionPayInfo(patientFlow, questionFlow, payChannel)
        .subscribe(newMySubscriber(new SimpleMyCallBack<RegisterPayInfoEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(RegisterPayInfoEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity.getCharge(), 3);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Reports that payment has finished. Tag 4 carries just the question flow value read from the
   * response, so the view receives that field rather than an entity.
   */
  @Override public void questionPayFinish(String patientFlow, String questionFlow) {
    view.showLoading();
    Subscription s = mApiWrapper.questionPayFinish(patientFlow, questionFlow)
        .subscribe(newMySubscriber(new SimpleMyCallBack<QuestionPayFinishEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(QuestionPayFinishEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity.getQuestionFlow(), 4);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Fetches questions filtered by answerFlag and statusId. pageIndex and pageSize are passed
   * through unchanged, so the server applies the paging rules, and tag 5 carries the
   * ConsultListEntity.
   */
  @Override public void getQuestionList(String patientFlow, String answerFlag, String statusId,  Integer pageIndex, Integer pageSize) {
    view.showLoading();
    Subscription s = mApiWrapper.getQuestionList(patientFlow, answerFlag, statusId, pageIndex, pageSize)
        .subscribe(newMySubscriber(new SimpleMyCallBack<ConsultListEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(ConsultListEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity, 5);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Loads one page of a question's detail list, and tag 6 carries the ConsultDetailListEntity.
   */
  @Override public void getQuestionDetail(String patientFlow, String questionFlow, Integer pageIndex, Integer pageSize) {
    view.showLoading();
    Subscription s = mApiWrapper.getQuestionDetail(patientFlow, questionFlow, pageIndex, pageSize)
        .subscribe(newMySubscriber(new SimpleMyCallBack<ConsultDetailListEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(ConsultDetailListEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity, 6);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Looks up medicines by bar code, and tag 7 carries the MedicineListEntity.
   */
  @Override public void getBarCodeMed(String patientFlow, String barCode) {
    view.showLoading();
    Subscription s = mApiWrapper.getBarCodeMed(patientFlow, barCode)
        .subscribe(newMySubscriber(new SimpleMyCallBack<MedicineListEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(MedicineListEntity entity) {
            if (entity.getResultId() == 200) {
              view.getDataSuccess(entity, 7);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }

  /**
   * Saves diagnosis data. Like addQuestion, it shows a success toast (save_data_success) before
   * calling the view, here with tag 8 and the bare BaseResponseEntity.
   */
  @Override public void saveDiagnoseInfo(DiagnoseParam diagnoseParam) {
    view.showLoading();
    Subscription s = mApiWrapper.saveDiagnoseInfo(diagnoseParam)
        .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
          @Override public void onError(HttpExceptionEntity mHttpExceptionEntity) {
            super.onError(mHttpExceptionEntity);
            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
          }

          @Override public void onNext(BaseResponseEntity entity) {
            if (entity.getResultId() == 200) {
              ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.save_data_success));
              view.getDataSuccess(entity, 8);
            } else {
              ToastUtil.getInstance().showShort(entity.getResultType());
            }
          }
        }));
    mCompositeSubscription.add(s);
  }
}

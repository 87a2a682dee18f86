/*
 * Checks whether a PatientLink has the profile fields it needs, shows a dialog that sends the user
 * to LinkPatientActivity to complete it, and runs a server check before an action. launchIntercept
 * first asks the server whether the link is complete. Only if it is not does it fetch the
 * patient's link list and pass the matching entry, or null, to the listener. Server errors go only
 * to BaseObserver's default handling and never reach the listener.
 */
package com.galnelor.fnc.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.JudgePatientLinkInfoRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PatientLinkListRespEntity;
import com.galnelor.fnc.interfaces.OnCheckPatientListener;
import com.galnelor.fnc.ui.my.LinkPatientActivity;

import java.util.List;

public class PatientUtils {

    /**
     * Returns true as soon as any of name, ID number, sex, birthday or phone is empty; patientLink
     * itself must be non-null.
     */
    public static boolean patientLinkIsEmpty(PatientLink patientLink) {
        String name = StringUtils.strSafe(patientLink.getName());
        String idNo = StringUtils.strSafe(patientLink.getIdNo());
        String sex = StringUtils.strSafe(patientLink.getSexName());
        String birthday = StringUtils.strSafe(patientLink.getBirthday());
        String phone = StringUtils.strSafe(patientLink.getPhone());

        if (StringUtils.isEmpty(name)) {
            return true;
        }
        if (StringUtils.isEmpty(idNo)) {
            return true;
        }
        if (StringUtils.isEmpty(sex)) {
            return true;
        }
        if (StringUtils.isEmpty(birthday)) {
            return true;
        }
        if (StringUtils.isEmpty(phone)) {
            return true;
        }
        return false;
    }

    public static boolean guardianIsEmpty(PatientLink patientLink) {
        String birthday = StringUtils.strSafe(patientLink.getBirthday());
        // A missing birthday means the age cannot be computed, so the guardian is not reported as
        // missing.
        if (StringUtils.isEmpty(birthday)) {
            return false;
        }
        int age = IDCardNumUtil.getAgeByDateString(birthday);
        // Example: a birthday giving age 5 with an empty guardian ID number returns true; age 6 or
        // over always returns false.
        return age < 6 && StringUtils.isEmpty(patientLink.getGuardianIdNo());
    }

    public static void showLinkPatientDialog(Activity activity, PatientLink patientLink) {
        // Not cancelable, so the user must choose: Cancel closes the calling activity, and the
        // positive button opens LinkPatientActivity with 2 and this patient link.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(ResUtils.getText(R.string.str_tip))
                .setMessage("该就诊人需要完善个人资料")
                .setNegativeButton(ResUtils.getText(R.string.str_cancel), (dialog, which) -> {
                    activity.finish();
                }).setPositiveButton("点击前往", (dialog, which) -> {
            LinkPatientActivity.start(activity, 2, patientLink);
        }).show();
    }

    public static void launchIntercept(String curPatFlow, String patientLinkFlow, OnCheckPatientListener onCheckPatientListener) {
        Api.getInstance().judgePatientLinkInfo(curPatFlow, patientLinkFlow)
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<JudgePatientLinkInfoRespEntity>() {
            @Override
            protected void onSuccess(JudgePatientLinkInfoRespEntity judgePatientLinkInfoRespEntity) {
                // Only the exact value "Y" counts as complete; anything else, including null, goes
                // on to fetch the list.
                if (StringUtils.equals(judgePatientLinkInfoRespEntity.getIsFull(), "Y")) {
                    onCheckPatientListener.check(true, null);
                } else {
                    Api.getInstance().patientLinkList(curPatFlow)
                            .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<PatientLinkListRespEntity>() {
                        @Override
                        protected void onSuccess(PatientLinkListRespEntity patientLinkListRespEntity) {
                            List<PatientLink> patientLinkList = patientLinkListRespEntity.getPatientLinkList();
                            PatientLink select = null;
                            if (CollectionUtils.isNotEmpty(patientLinkList)) {
                                for (PatientLink patientLink : patientLinkList) {
                                    // The first entry whose patientLinkFlow equals the requested
                                    // one is picked; if none matches or the list is empty, select
                                    // stays null.
                                    if (StringUtils.equals(patientLink.getPatientLinkFlow(), patientLinkFlow)) {
                                        select = patientLink;
                                        break;
                                    }
                                }
                            }
                            // Reports incomplete, with the matching link or null, so the listener
                            // must handle a null PatientLink.
                            onCheckPatientListener.check(false, select);
                        }

                        @Override
                        protected void onError(String errorMsg, int errorCode) {
                            super.onError(errorMsg, errorCode);
                        }
                    });
                }
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
            }
        });
    }
}

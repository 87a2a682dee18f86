/*
 * Lists a user's inquiry records in a RecyclerView and shows a single empty-layout row when there
 * are none. convert fills each Register row's text and decides, from statusId and payStatusId,
 * which of the pay and continue buttons appear. Taps open the queue, payment, chat or detail
 * screens through startActivityForResult with codes 16 or 262, or show a re-queue dialog for
 * OverSee. Results come back through two presenter view callbacks built in the constructor. The
 * doctor-detail callback reads schFlow and registerFlow, which a per-tap wrapper sets just before
 * calling it. The queue-exit callback asks InquiryRecordListActivity to reload.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.DoctorDetailPresenter;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.my.InquiryRecordDetailActivity;
import com.galnelor.fnc.ui.my.InquiryRecordListActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class InquiryRecordListAdapter extends BaseRecylerAdapter<Register> {

    /**
     * View type of the placeholder row used while mList is empty.
     */
    private static final int TYPE_EMPTY = -1;
    private PatientQueueContract.View patientQueueView;
    private DoctorDetailContract.View doctorDetailView;
    /**
     * These hold the flows of the InSee row whose doctor fetch returned most recently. Only
     * doctorDetailView reads them.
     */
    private String schFlow;
    private String registerFlow;
    /**
     * Replaced on every non-ImgTxt InSee tap. Each instance wraps its own view that captures that
     * tap's flows.
     */
    private DoctorDetailPresenter doctorDetailPresenter;
    private Activity mActivity;
    /**
     * Kept in a field so the dialog's own button handlers can close it.
     */
    private Dialog overSeeDialog;

    public InquiryRecordListAdapter(Activity mActivity) {
        super(mActivity, R.layout.inquiry_record_list_item);
        this.mActivity = mActivity;
        // Only a finished queue exit is handled. It reloads the list through refreshData(1), but
        // only when the host is InquiryRecordListActivity.
        patientQueueView = new PatientQueueContract.View() {
            // Progress and page-state callbacks do nothing, so no loading or error UI appears
            // while a queue exit runs from this list.
            @Override
            public void showProgress(String msg) {

            }

            @Override
            public void dismissProgress() {

            }

            @Override
            public void toast(String msg) {
            }

            @Override
            public void showNetWorkErrorPage() {
            }

            @Override
            public void showSucessPage() {
            }

            @Override
            public void showEmptyPage() {
            }

            @Override
            public void showErrorPage() {
            }

            @Override
            public void showLoadingPage() {
            }

            // Queue info and resume results are not used here. Those flows are handled by
            // PatientQueueActivity when it is opened.
            @Override
            public void getQueueInfoSuccess(QueueInfo queueInfo) {
            }

            @Override
            public void queueResumeSuccess(QueueInfo queueInfo) {
            }

            @Override
            public void queueExitSuccess() {
                //取消队列
                if (mActivity instanceof InquiryRecordListActivity) {
                    ((InquiryRecordListActivity)mActivity).refreshData(1);
                }
            }
        };
        // resultType 0 delivers the fetched Doctor. The chat screen then opens with the schFlow
        // and registerFlow of the InSee tap whose fetch returned. This uses request code 16.
        doctorDetailView = new DoctorDetailContract.View() {
            // Loading callbacks are empty, so the doctor fetch runs without a progress indicator.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public <T> void getDataSuccess(T t, int resultType) {
                // Result types other than 0 are ignored.
                switch (resultType) {
                    case 0:
                        //查看医生详情
                        Doctor d = (Doctor) t;
                        Intent intent = new Intent(InquiryRecordListAdapter.this.mActivity, TreatChatActivity.class);
                        // Only the doctor flow is passed, not the Doctor object that the queue and
                        // chat screens receive.
                        intent.putExtra("doctor", d.getDoctorFlow());
                        // These adapter fields are set from the tapped row just before this
                        // callback runs.
                        intent.putExtra("schFlow", schFlow);
                        intent.putExtra("registerFlow", registerFlow);
                        InquiryRecordListAdapter.this.mActivity.startActivityForResult(intent, 16);
                        break;
                }
            }
        };
    }


    @Override
    public int getItemCount() {
        // When the list is empty, one row is reported so the placeholder can show. A list of 3
        // records returns the base count instead.
        return mList.size() <= 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_EMPTY while the list is empty. In practice that is only
        // position 0.
        return mList.size() <= 0 ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecylerViewHolder holder = null;
        if (viewType == TYPE_EMPTY) {
            // Inflating with the parent but attachToRoot false applies RecyclerView layout params
            // and leaves attaching to RecyclerView.
            View view = mLayoutInflater.inflate(R.layout.layout_empty, parent, false);
            holder = new MyRecylerViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The placeholder row has no data to bind.
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) {
            return;
        }
        final Register register = mList.get(position);
        // A null record leaves the row's views and listeners untouched.
        if (register == null) {
            return;
        }
        final String doctorName = register.getUserName() == null ? "" : register.getUserName();
        String doctorImgUrl = register.getUserHeadImg() == null ? "" : register.getUserHeadImg();
        // The Doctor is built from the register's user fields, so the queue, pay and ImgTxt chat
        // screens get a doctor without a network fetch.
        final Doctor doctor = new Doctor();
        doctor.setDoctorFlow(register.getUserFlow());
        doctor.setDoctorName(doctorName);
        doctor.setImgUrl(doctorImgUrl);
        // The avatar is only requested when an image URL is present.
        if (!TextUtils.isEmpty(doctorImgUrl)) {
            holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.doctor_avatar_iv, doctorImgUrl);
        }
        // A null or empty price defaults to "0". The string must parse as a number here. For
        // example, "0.00" parses to 0.0, so the row shows the free text and hides the currency
        // label, while "25" shows 25 with the label.
        if (0.0D == Double.valueOf(StringUtils.isEmptyDefaultValue(register.getRegisterPrice(), "0")) || 0.0D == Double.valueOf(StringUtils.isEmptyDefaultValue(register.getRegisterPrice(), "0"))) {
            holder.setText(R.id.total_price_tv, String.valueOf(mActivity.getString(R.string.free)));
            holder.getTextView(R.id.yuan_tv).setVisibility(View.GONE);
        } else {
            // The raw price string is shown here, not the df-formatted value used for
            // register_price_tv.
            holder.setText(R.id.total_price_tv, String.valueOf(register.getRegisterPrice()));
            holder.getTextView(R.id.yuan_tv).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.inquiry_id_tv, register.getRegisterNo() == null ? "" : register.getRegisterNo());
        holder.setText(R.id.inquiry_status_tv, register.getStatusName() == null ? "" : register.getStatusName());
        holder.setText(R.id.doctor_name_tv, doctorName);
        holder.setText(R.id.doctor_career_tv, register.getTitleName() == null ? "" : "(" + register.getTitleName() + ")");
        holder.setText(R.id.inquiry_patient_name_tv, register.getPatientName() == null ? "" : register.getPatientName());
        holder.setText(R.id.hos_name_tv, register.getOrgName() == null ? "" : register.getOrgName());
        // Empty prices are formatted as 0 through FusionField.df.
        holder.setText(R.id.register_price_tv, FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(register.getRegisterPrice(), "0"))));
        holder.setText(R.id.recipe_price_tv, FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(register.getRecipePrice(), "0"))));
        holder.setText(R.id.register_date_tv, register.getRegisterDate() == null ? "" : register.getRegisterDate());
        // Only a type name equal to the consult text gets the consult label. Any other value,
        // including null, gets the video label.
        holder.setText(R.id.register_type_tv, mActivity.getString(R.string.consult_inquiry).equals(register.getRegisterTypeName()) ? mActivity.getString(R.string.consult_inquiry) + ":" : mActivity.getString(R.string.interrogation_video) + ":");
        TextView payTv = holder.getTextView(R.id.pay_tv);
        TextView inquiryTv = holder.getTextView(R.id.continue_inquiry_tv);
        String statusId = register.getStatusId() == null ? "" : register.getStatusId();
        String payStatusId = register.getPayStatusId() == null ? "" : register.getPayStatusId();
        TextView tvEval = holder.getTextView(R.id.tv_eval);
        String isShowEval = StringUtils.strSafe(register.getIsShowEval());
        String evalStatusId = StringUtils.strSafe(register.getEvalStatusId());
        final String evalStatusName = StringUtils.strSafe(register.getEvalStatusName());
        // The eval button shows only when isShowEval is exactly "Y". It opens the same detail page
        // as a tap on the row.
        if (TextUtils.equals("Y", isShowEval)) {
            tvEval.setVisibility(View.VISIBLE);
            tvEval.setText(evalStatusName);
            tvEval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("registerFlow", register.getRegisterFlow());
                    b.putString("actionFrom", "list");
                    GlobalUtil.getInstance().startPage(mActivity, b, InquiryRecordDetailActivity.class);
                }
            });
        } else {
            tvEval.setVisibility(View.GONE);
        }
        // Both buttons start hidden. Only the status and payment combinations listed here show
        // the pay and continue buttons.
        payTv.setVisibility(View.GONE);
        inquiryTv.setVisibility(View.GONE);
        // Holders are recycled, so listeners from a previously bound record are dropped before new
        // ones are set.
        payTv.setOnClickListener(null);
        inquiryTv.setOnClickListener(null);
        if (!TextUtils.isEmpty(statusId)) {
            // An UnSee record whose payStatusId is neither Payed nor UnPay shows no buttons.
            if ("UnSee".equals(statusId)) {
                //待就诊界面
                if ("Payed".equals(payStatusId)) {
                    //支付完成状态
                    payTv.setVisibility(View.GONE);
                    inquiryTv.setVisibility(View.VISIBLE);
                    inquiryTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击跳到排队界面
                            Intent intent = new Intent(mActivity, PatientQueueActivity.class);
                            // Paid, waiting records open the queue with jumpFlag 1. The re-queue
                            // after OverSee passes 2.
                            intent.putExtra("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                            intent.putExtra("doctor", doctor);
                            intent.putExtra("schFlow", register.getSchFlow());
                            intent.putExtra("registerFlow", register.getRegisterFlow());
                            mActivity.startActivityForResult(intent, 16);
                        }
                    });
                } else if ("UnPay".equals(payStatusId)) {
                    //支付未完成状态
                    payTv.setVisibility(View.VISIBLE);
                    inquiryTv.setVisibility(View.GONE);
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击跳转到支付界面
                            Intent intent = new Intent(mActivity, PayActivity.class);
                            intent.putExtra("doctor", doctor);
                            intent.putExtra("tag", PayActivity.PAY_REGISTER);
                            // The amount is sent as a Double parsed from the register price, with
                            // empty becoming 0.0.
                            intent.putExtra("payPrice", Double.valueOf(StringUtils.isEmptyDefaultValue(register.getRegisterPrice(), "0")));
                            intent.putExtra("schFlow", register.getSchFlow());
                            intent.putExtra("registerFlow", register.getRegisterFlow());
                            // Payment uses request code 262. The queue and chat screens in this
                            // adapter all use 16.
                            mActivity.startActivityForResult(intent, 262);
                        }
                    });
                }
            } else if ("InSee".equals(statusId)) {
                //就诊中界面
                payTv.setVisibility(View.GONE);
                inquiryTv.setVisibility(View.VISIBLE);
                inquiryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击进入聊天界面
                        if (!"ImgTxt".equals(register.getRegisterTypeId())) {
                            //不是图文问诊就查询医生信息
                            final String tapSchFlow = register.getSchFlow();
                            final String tapRegisterFlow = register.getRegisterFlow();
                            // The patient flow is read from stored preferences for the doctor
                            // request.
                            String patientFlow = PreferenceUtil.getInstance().getPatientFlow(mActivity);
                            // Created per tap so each fetch keeps this row's flows.
                            doctorDetailPresenter = new DoctorDetailPresenter(new DoctorDetailContract.View() {
                                @Override
                                public void showLoading() {
                                    doctorDetailView.showLoading();
                                }

                                @Override
                                public void hideLoading() {
                                    doctorDetailView.hideLoading();
                                }

                                @Override
                                public <T> void getDataSuccess(T t, int resultType) {
                                    // The fields are written only when this fetch succeeds, so a
                                    // later tap's fetch overwrites them with that row's flows.
                                    schFlow = tapSchFlow;
                                    registerFlow = tapRegisterFlow;
                                    doctorDetailView.getDataSuccess(t, resultType);
                                }
                            });
                            // The result returns through the wrapper above. resultType 0 then
                            // opens TreatChatActivity.
                            doctorDetailPresenter.getDoctorData(patientFlow, doctor.getDoctorFlow());

                        } else {
                            //图文问诊,医生信息已知
                            Intent intent = new Intent(mActivity, ChatMessageActivity.class);
                            intent.putExtra("doctor", doctor);
                            mActivity.startActivityForResult(intent, 16);
                        }
                    }
                });
            } else if ("OverSee".equals(statusId)) {
                //过号界面
                payTv.setVisibility(View.GONE);
                inquiryTv.setVisibility(View.VISIBLE);
                inquiryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new presenter is made per tap but shares patientQueueView, so a
                        // successful exit reloads the list.
                        final PatientQueuePresenter patientQueuePresenter = new PatientQueuePresenter(patientQueueView);
                        //过号后操作
                        overSeeDialog = DialogManager.getInstance().showMessageDialog(mActivity, mActivity.getString(R.string.wether_confirm_need_again_queue), mActivity.getString(R.string.give_up),
                                mActivity.getString(R.string.again_queue), 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击放弃排队
                                        DialogManager.getInstance().closeDialog(overSeeDialog);
                                        // The exit request names the patient from preferences and
                                        // this row's register flow.
                                        QueueParam queueParam = new QueueParam();
                                        queueParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(mActivity));
                                        queueParam.setRegisterFlow(register.getRegisterFlow());
                                        patientQueuePresenter.queueExit(queueParam);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(overSeeDialog);
                                        //点击重新排队
                                        Intent intent = new Intent(mActivity, PatientQueueActivity.class);
                                        intent.putExtra("jumpFlag", PatientQueueActivity.JUMPFLAG_RESUME);
                                        intent.putExtra("doctor", doctor);
                                        intent.putExtra("schFlow", register.getSchFlow());
                                        intent.putExtra("registerFlow", register.getRegisterFlow());
                                        mActivity.startActivityForResult(intent, 16);
                                    }
                                });
                    }
                });
            } else if ("BackSee".equals(statusId) || "OutSee".equals(statusId)) {
                //完成或者已退诊界面
                payTv.setVisibility(View.GONE);
                inquiryTv.setVisibility(View.GONE);
            }
        }
        RelativeLayout inquiryInfoLayout = holder.getRelativeLayout(R.id.inquiry_info_rl);
        // A tap anywhere on the info block opens the record detail with actionFrom "list".
        inquiryInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击列表item前往详情页
                Bundle b = new Bundle();
                b.putString("registerFlow", register.getRegisterFlow());
                b.putString("actionFrom", "list");
                GlobalUtil.getInstance().startPage(mActivity, b, InquiryRecordDetailActivity.class);
            }
        });
    }
}

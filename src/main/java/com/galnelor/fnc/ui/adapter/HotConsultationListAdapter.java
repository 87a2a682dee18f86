/*
 * Binds each MedicineFaq to a hot consultation row, writing its question and answer and showing an
 * empty string for either one when it is null.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.MedicineFaq;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class HotConsultationListAdapter extends BaseRecylerAdapter<MedicineFaq> {

    public HotConsultationListAdapter(Activity activity) {
        super(activity, R.layout.hot_cousultation_list_item);
        this.mActivity = activity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MedicineFaq ksfl = mList.get(position);
        // A null entry leaves the row's texts unchanged.
        if(ksfl!=null){
            holder.setText(
                    R.id.question_tv,ksfl.getQuestion()==null?"":ksfl.getQuestion());
            holder.setText(
                    R.id.answer_tv, ksfl.getAnswer()==null?"":ksfl.getAnswer()+"");

        }

    }

    private Activity mActivity;
}

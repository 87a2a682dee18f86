/*
 * Reports a fixed eight rows whatever list it holds and binds no data, so each row shows its
 * layout as inflated.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

public class HotDoctorAdapter extends BaseRecylerAdapter{

    /**
     * layoutId is not used; this constructor always inflates the search hot list layout.
     */
    public HotDoctorAdapter(Context context, int layoutId) {
        super(context, R.layout.search_hot_list_item);
    }

    public HotDoctorAdapter(Context context, List mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 8;
    }


}

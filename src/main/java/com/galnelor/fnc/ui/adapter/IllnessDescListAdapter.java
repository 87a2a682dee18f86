/*
 * Feeds a ListView of checkbox rows from a list of Dict entries. setList and setIdList store their
 * input and call notifyDataSetChanged, so the list redraws. getView reuses each row's ViewHolder
 * through the view tag, and bindData then sets the tick state, divider visibility and label.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Dict;

import java.util.Arrays;
import java.util.List;

/**
 * Rows of Dict entries, each shown as a checkbox. A row is ticked when its dict id is one of the
 * comma-separated ids in the string passed as type to setIdList.
 */
public class IllnessDescListAdapter extends BaseAdapter{
    private Activity mActivity;
    private LayoutInflater inflater;
    private List<Dict> dictList;
    private String type;
    private List<String> idList;

    public IllnessDescListAdapter(Activity activity){
        this.mActivity = activity;
        inflater = LayoutInflater.from(activity);
    }
    public void setList(List<Dict> dictList){
        this.dictList = dictList;
        notifyDataSetChanged();
    }
    public void setIdList(String type,List<String> idList){
        this.type = type;
        this.idList = idList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are not reached while dictList is
        // unset.
        return dictList==null?0:dictList.size();
    }

    @Override
    public Object getItem(int position) {
        return dictList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if(dictList!=null){
            ViewHolder viewHolder;
            if(null == convertView){
                // Inflating with a null parent means the list item's root layout params are not
                // applied from the ListView.
                convertView = inflater.inflate(R.layout.illness_description_list_item,null);
                viewHolder = new ViewHolder(convertView);
                // Storing the holder in the tag lets recycled rows skip the ButterKnife view
                // lookup.
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.bindData(dictList,position);
            view = convertView;
        }
        return view;
    }

    class ViewHolder{
        @Bind(R.id.check_cb)CheckBox checkCb;
        @Bind(R.id.frame_line_view)View frameLineView;

        private ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

        private void bindData(List<Dict> dictList,int position){
            Dict dict = dictList.get(position);
            if(dict!=null){
                // type holds the selected ids separated by commas; only a whole id counts as
                // selected. An empty or null type leaves every row unticked.
                if(!TextUtils.isEmpty(type)&&Arrays.asList(type.split(",")).contains(dict.getDictId())){
                    // Both branches set the state explicitly because a recycled row would
                    // otherwise keep the tick of the Dict it showed before.
                    checkCb.setChecked(true);
                }else{
                    checkCb.setChecked(false);
                }
                // Only the last row hides its divider line. With 3 entries, position 2 gets GONE
                // and positions 0 and 1 get VISIBLE.
                if(position==dictList.size()-1){
                    frameLineView.setVisibility(View.GONE);
                }else{
                    frameLineView.setVisibility(View.VISIBLE);
                }
                // A null name shows an empty label rather than the text "null".
                checkCb.setText(dict.getDictName()==null?"":dict.getDictName());
            }
        }
    }
}

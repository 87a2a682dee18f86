/*
 * Supplies the vertical scrolling banner view with one freshly inflated row per entity, showing
 * the entity's icon resource and text. setDatas stores the list reference as given. getCount
 * reports zero until a list is set, while getView indexes the list directly, so it may only be
 * called with positions below getCount.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.ScrollerVerticalBannerEntity;
import com.galnelor.fnc.widget.ScrollerVerticalBannerView;

import java.util.List;

//垂直轮播的 图片布局适配器
public class ScrollerVerticalBannerAdapter implements ScrollerVerticalBannerView.LimitScrollAdapter {

    private Context mContext;
    private List<ScrollerVerticalBannerEntity> mDatas;

    public ScrollerVerticalBannerAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<ScrollerVerticalBannerEntity> list) {
        this.mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View getView(int position) {
        // A new view is inflated on every call with no parent, so nothing is reused and the item
        // root gets no parent layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_scroller_vertical_banner, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_text);
        ScrollerVerticalBannerEntity scrollerVerticalBannerEntity = mDatas.get(position);
        // The entity is kept as the view's tag, so code that receives the view can read back its
        // item.
        inflate.setTag(scrollerVerticalBannerEntity);
        imageView.setImageResource(scrollerVerticalBannerEntity.getIcon());
        textView.setText(scrollerVerticalBannerEntity.getText());
        return inflate;

    }
}

/*
 * Drives a RecyclerView for one graphic diary. The "Head" row shows the linked patient, a date
 * row, an editable title and an add button; other rows show one image with an editable note, a
 * menu and a reupload icon. getItemViewType picks the holder kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it and wires handlers. Handlers only report an
 * ACTION_TAG_* code and the holder's current adapter position to the OnItemClickListener, which
 * owns data changes; insert adds rows.
 */
package com.galnelor.fnc.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.ArrayList;

public class GraphicDiaryDetailAdapter extends BaseRecyclerViewAdapter<GraphicDiaryDetail> {
    private static final String TAG = "TAG" + GraphicDiaryDetailAdapter.class.getSimpleName();
    //1表示点击选择日期--->显示记录日期选择对话框
    public static final int ACTION_TAG_SELETE_DATE = 1;
    //2表示更新标题
    public static final int ACTION_TAG_UPDATE_TITLE = 2;
    //3表示添加一条记录
    public static final int ACTION_TAG_ADD_IMAGE = 3;
    //4表示显示笔记图片
    public static final int ACTION_TAG_SHOW_IMAGE = 4;
    //5表示 笔记图片 + 批注 修改
    public static final int ACTION_TAG_UPDATE_IMAGE = 5;
    //6表示 删除图片 + 批注
    public static final int ACTION_TAG_DELETE_IMAGE = 6;
    //7表示更新 批注
    public static final int ACTION_TAG_UPDATE_NOTE = 7;
    //8表示重新上传图片
    public static final int ACTION_TAG_REUPLOAD_IMAGE = 8;
    /**
     * View-type codes; getItemViewType only ever returns these two, so the null default in
     * onCreateViewHolder is not reached for this adapter's own rows.
     */
    private static final int HEAD = 1;
    private static final int MAIN = 2;
    /**
     * Lint-only constraint tying the actionTag parameters of OnItemClickListener to the eight
     * ACTION_TAG_* values; nothing checks it at run time.
     */
    @IntDef({ACTION_TAG_SELETE_DATE, ACTION_TAG_UPDATE_TITLE, ACTION_TAG_ADD_IMAGE,
            ACTION_TAG_SHOW_IMAGE, ACTION_TAG_UPDATE_IMAGE, ACTION_TAG_DELETE_IMAGE,
            ACTION_TAG_UPDATE_NOTE, ACTION_TAG_REUPLOAD_IMAGE})
    public @interface ActionTag {

    }

    /**
     * May stay null; each handler checks it when the event fires, so events are dropped while it
     * is unset, and setting it later needs no rebind.
     */
    private OnItemClickListener mOnItemClickListener;


    public GraphicDiaryDetailAdapter(Context mContext) {
        // mContext belongs to BaseRecyclerViewAdapter and is used for inflation, image loading,
        // the popup menu and launching PhotoViewActivity.
        this.mContext = mContext;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; each layout is inflated against parent without
        // attaching, as RecyclerView expects.
        switch (viewType) {
            case HEAD:
                //获取分区布局
                View headView = LayoutInflater.from(mContext).inflate(R.layout.graphic_diary_detail_header_list_item, parent, false);
                return new HeadViewHolder(headView);
            case MAIN:
                View mainView = LayoutInflater.from(mContext).inflate(R.layout.graphic_diary_detail_main_list_item, parent, false);
                return new MainViewHolder(mainView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GraphicDiaryDetail graphicDiaryDetail = mDataList.get(position);
        // Binding matches the exact strings "Head" and "Main", while getItemViewType gives MAIN to
        // everything but "Head". A row with another section type therefore gets a MainViewHolder
        // left as last bound, and a null section type throws NullPointerException in this String
        // switch.
        switch (graphicDiaryDetail.getSectionType()) {
            case "Head":
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // Detach the previous watcher before setText below; otherwise filling the title
                // from data would fire afterTextChanged and report a title edit for this row.
                headViewHolder.etGraphicDiaryTitle.removeTextChangedListener(headViewHolder.titleWatcher);
                headViewHolder.tvPatientLinkNameSex.setText(graphicDiaryDetail.getPatLinkerNameSexDesc());
                headViewHolder.tvPatientLinkBirthday.setText(graphicDiaryDetail.getPatLinkerBirthdayDesc());
                // An empty date or title leaves whatever the view already shows, which for a
                // recycled holder is the text from its last bind.
                if (!StringUtils.isEmpty(graphicDiaryDetail.getParentDate())) {
                    headViewHolder.tvDateSelect.setText(graphicDiaryDetail.getParentDate());
                }
                if (!StringUtils.isEmpty(graphicDiaryDetail.getParentTitle())) {
                    headViewHolder.etGraphicDiaryTitle.setText(graphicDiaryDetail.getParentTitle());
                }
                headViewHolder.rlDateSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These enter/exit calls bracket every click handler in this adapter for
                        // the monitoring agent; keep new logic between them.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (mOnItemClickListener != null) {
                            // Position is read at click time, not captured at bind, so it follows
                            // later inserts; it is RecyclerView.NO_POSITION (-1) while the holder
                            // has no adapter position, and that value is passed on.
                            int currentPos = holder.getAdapterPosition();
                            mOnItemClickListener.onItemClick(v, currentPos, ACTION_TAG_SELETE_DATE);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                headViewHolder.etGraphicDiaryTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                // A fresh watcher per bind, stored on the holder so the next bind can remove
                // exactly this instance at the top of the Head case.
                headViewHolder.titleWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (mOnItemClickListener != null) {
                            int currentPos = holder.getAdapterPosition();
                            // Sends the whole current title, not just the change, on every
                            // keystroke, with the EditText as the view.
                            mOnItemClickListener.onItemTextUpdate(headViewHolder.etGraphicDiaryTitle, currentPos, ACTION_TAG_UPDATE_TITLE, editable.toString());
                        }
                    }
                };
                headViewHolder.etGraphicDiaryTitle.addTextChangedListener(headViewHolder.titleWatcher);
                // Hidden once the list holds more than 9 rows, head included. With 1 head and 8
                // images the count is 9 and the button shows; a 9th image makes 10 and hides it.
                // The check runs again only when the head row is rebound.
                headViewHolder.btnAddGraphicDiary.setVisibility(mDataList.size() > 9 ? View.GONE : View.VISIBLE);
                headViewHolder.btnAddGraphicDiary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (mOnItemClickListener != null) {
                            int currentPos = holder.getAdapterPosition();
                            mOnItemClickListener.onItemClick(v, currentPos, ACTION_TAG_ADD_IMAGE);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                break;
            case "Main":
                MainViewHolder mainViewHolder = (MainViewHolder) holder;
                if (StringUtils.isEmpty(graphicDiaryDetail.getBigImgUrl()) || graphicDiaryDetail.getBigImgUrl().startsWith("https://")) {
                    ImageLoadUtils.loadImageFitCenter2(mContext, graphicDiaryDetail.getImgUrl(), mainViewHolder.imGraphicDiaryDetailImage, 0);
                } else {
                    // 本地图片路径，直接解码显示
                    Bitmap decodeFile = NBSBitmapFactoryInstrumentation.decodeFile(graphicDiaryDetail.getBigImgUrl());
                    Glide.with(mContext).load(decodeFile).into(mainViewHolder.imGraphicDiaryDetailImage);
                }
                // One popup builder per bind, anchored to the more icon and captured by that
                // icon's click handler below.
                XPopup.Builder builder = new XPopup.Builder(mContext).isCenterHorizontal(false).watchView(mainViewHolder.detailImageMoreImage);
                builder.maxWidth(2300);
                mainViewHolder.imGraphicDiaryDetailImage.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        ArrayList<String> imgList = new ArrayList<>();
                        // The viewer gets a one-item list opened at index 0, using bigImgUrl and
                        // falling back to imgUrl when it is empty.
                        if (StringUtils.isEmpty(graphicDiaryDetail.getBigImgUrl())) {
                            imgList.add(graphicDiaryDetail.getImgUrl());
                        } else {
                            imgList.add(graphicDiaryDetail.getBigImgUrl());
                        }
                        PhotoViewActivity.launch(mContext, 0, imgList);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                mainViewHolder.detailImageMoreImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The order of the menu entries defines the indexes handled below: 0
                        // deletes the image and note, 1 replaces the image.
                        builder.asAttachList(new String[]{"删除图片与备注", "更改图片"}, new int[]{R.mipmap.btn_delete, R.mipmap.pat_ico_modify},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // position here is the menu index; the row position is
                                        // read separately from the holder.
                                        switch (position) {
                                            case 0:
                                                if (mOnItemClickListener != null) {
                                                    int currentPos = holder.getAdapterPosition();
                                                    mOnItemClickListener.onItemClick(v, currentPos, ACTION_TAG_DELETE_IMAGE);
                                                }
                                                break;
                                            case 1:
                                                if (mOnItemClickListener != null) {
                                                    int currentPos = holder.getAdapterPosition();
                                                    mOnItemClickListener.onItemClick(v, currentPos, ACTION_TAG_UPDATE_IMAGE);
                                                }
                                                break;
                                        }
                                    }
                                }, 0, 0, 3).show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Visibility follows isShowReuploadButton on each bind. A tap hides the icon at
                // once, before notifying the listener, and it stays hidden until a bind where the
                // flag is true.
                mainViewHolder.imDetailImageReupload.setVisibility(graphicDiaryDetail.isShowReuploadButton() ? View.VISIBLE : View.GONE);
                mainViewHolder.imDetailImageReupload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        mainViewHolder.imDetailImageReupload.setVisibility(View.GONE);
                        if (mOnItemClickListener != null) {
                            int currentPos = holder.getAdapterPosition();
                            mOnItemClickListener.onItemClick(v, currentPos, ACTION_TAG_REUPLOAD_IMAGE);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Same detach-before-fill order as the title, so loading a note does not echo back
                // as an edit.
                mainViewHolder.etGraphicDiaryDetailNote.removeTextChangedListener(mainViewHolder.noteWatcher);
                if (!StringUtils.isEmpty(graphicDiaryDetail.getNote())) {
                    mainViewHolder.etGraphicDiaryDetailNote.setText(graphicDiaryDetail.getNote());
                } else {
                    // Unlike the title, an empty note clears the field, so a recycled holder never
                    // shows another row's note.
                    mainViewHolder.etGraphicDiaryDetailNote.setText(null);
                }
                mainViewHolder.etGraphicDiaryDetailNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                mainViewHolder.noteWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (mOnItemClickListener != null) {
                            int currentPos = holder.getAdapterPosition();
                            mOnItemClickListener.onItemTextUpdate(mainViewHolder.etGraphicDiaryDetailNote, currentPos, ACTION_TAG_UPDATE_NOTE, editable.toString());
                        }
                    }
                };
                mainViewHolder.etGraphicDiaryDetailNote.addTextChangedListener(mainViewHolder.noteWatcher);
                break;

        }

    }


    /**
     * A pos inside the list inserts there with an item animation; a pos at or past the end appends
     * and refreshes everything. With 4 rows, insert(2, x) puts x at index 2, while insert(4, x) or
     * insert(7, x) add x last. A negative pos passes the size check and reaches List.add, which
     * throws IndexOutOfBoundsException.
     */
    public void insert(int pos, GraphicDiaryDetail info) {
        if (mDataList.size() > pos) {
            mDataList.add(pos, info);
            notifyItemInserted(pos);
            LogUtils.e(TAG, mDataList.toString());
        } else {
            mDataList.add(info);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only "Head" selects the head layout; every other section type gets MAIN.
        if (StringUtils.equals("Head", mDataList.get(position).getSectionType())) {
            return HEAD;
        } else {
            return MAIN;
        }
    }


    /**
     * GraphicDiaryDetailAdapter$HeadViewHolder_ViewBinding assigns the widgets from the matching
     * ids; titleWatcher is not bound and stays null until the first bind.
     */
    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_patient_link_name_sex)
        TextView tvPatientLinkNameSex;
        @BindView(R.id.tv_patient_link_birthday)
        TextView tvPatientLinkBirthday;
        @BindView(R.id.tv_date_select)
        TextView tvDateSelect;
        @BindView(R.id.rl_date_select)
        RelativeLayout rlDateSelect;
        @BindView(R.id.btn_add_graphic_diary)
        Button btnAddGraphicDiary;
        @BindView(R.id.et_graphic_diary_title)
        EditText etGraphicDiaryTitle;
        TextWatcher titleWatcher;

        HeadViewHolder(View view) {
            super(view);
        }
    }

    static class MainViewHolder extends BaseViewHolder {
        @BindView(R.id.im_graphic_diary_detail_image)
        ImageView imGraphicDiaryDetailImage;
        @BindView(R.id.detail_image_more_image)
        ImageView detailImageMoreImage;
        @BindView(R.id.et_graphic_diary_detail_note)
        EditText etGraphicDiaryDetailNote;
        /**
         * Unbound field holding the note watcher attached at the last bind, so it can be detached
         * before the holder is reused.
         */
        TextWatcher noteWatcher;
        @BindView(R.id.detail_image_reupload)
        ImageView imDetailImageReupload;

        MainViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receiver for every row event: onItemClick for taps and menu choices, onItemTextUpdate for
     * each title or note change; pos is the holder's adapter position when the event fires.
     */
    public interface OnItemClickListener {
        /**
         * @param actionTag ACTION_TAG_* 之一
         */
        void onItemClick(View view, int pos, @ActionTag int actionTag);

        /**
         * @param actionTag ACTION_TAG_* 之一
         * @param str       输入框当前文本
         */
        void onItemTextUpdate(View view, int pos, @ActionTag int actionTag, String str);
    }

}

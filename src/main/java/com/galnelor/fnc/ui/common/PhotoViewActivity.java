/*
 * Shows full-screen images in a swipeable pager with a "current of total" indicator. It runs in
 * one of three modes, chosen by which extra the launch method filled: a plain URL list, a list of
 * photo URL models, or a graphic diary whose pages share a date-and-title caption. initData reads
 * the extras, builds the pager adapter and selects the start page. mPosition is the shared
 * zero-based page index, updated by the previous and next buttons, by diary-mode scroll callbacks
 * and by incoming bus events. In diary mode, stepping past either end posts an event code on the
 * bus instead of moving.
 */
package com.galnelor.fnc.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.ImagePagerAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.GraphicDiaryEvent;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.PhotoUrlModel;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.MyViewPager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, MyViewPager.onSideListener {

    /**
     * Extras for diary mode; the two flags say whether this diary is first or last, which controls
     * the edge buttons.
     */
    public static final String EXTRA_GRAPHIC_DIARY = "graphic_diary";
    public static final String EXTRA_IS_FIRST_GRAPHIC_DIARY = "is_first_graphic_diary";
    public static final String EXTRA_IS_LAST_GRAPHIC_DIARY = "is_last_graphic_diary";

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_MODEL_URLS = "image_model_urls";
    /**
     * Bundle key under which the pager's current item is saved and restored.
     */
    private static final String STATE_POSITION = "state_position";
    public NBSTraceUnit _nbs_trace;
    /**
     * 每页的数据源及顺序
     */
    private List<PhotoUrlModel> mPhotoUrlModels;

    /**
     * Non-null only in URL mode; the next button checks it to decide whether the last page is
     * reached.
     */
    private ArrayList<String> mUrls;
    @BindView(R.id.mvp)
    MyViewPager mMvp;
    @BindView(R.id.ibtn_return)
    ImageButton ibtnReturn;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.ibtn_pre_img)
    ImageButton ibtnPreImg;
    @BindView(R.id.ibtn_next_img)
    ImageButton ibtnNextImag;
    private ImagePagerAdapter mAdapter;
    /**
     * Zero-based index of the shown page; the indicator displays it plus one.
     */
    private int mPosition;

    private GraphicDiary mGraphicDiary;
    private boolean mIsFirstGraphicDiary;
    private boolean mIsLastGraphicDiary;

    /**
     * 启动图片查看器
     *
     * @param context  上下文
     * @param position 图片对应的位置
     * @param urls     图片路径
     */
    public static void launch(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        // initData treats a non-null URL list as URL mode, and position becomes the first page
        // shown.
        bundle.putStringArrayList(EXTRA_IMAGE_URLS, urls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchPhotoUrlModel(Context context, int position, List<PhotoUrlModel> photoUrlModels) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable(EXTRA_IMAGE_MODEL_URLS, (Serializable) photoUrlModels);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchGraphicDiaryModel(Context context, int position, GraphicDiary graphicDiary, boolean isFirstGraphicDiary, boolean isLastGraphicDiary) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        // The flags let setupImageSwitchButton hide previous on page 0 of a first diary and next
        // on the last page of a last diary.
        bundle.putSerializable(EXTRA_GRAPHIC_DIARY, graphicDiary);
        bundle.putBoolean(EXTRA_IS_FIRST_GRAPHIC_DIARY, isFirstGraphicDiary);
        bundle.putBoolean(EXTRA_IS_LAST_GRAPHIC_DIARY, isLastGraphicDiary);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // After the base class handles the event, only these three codes act here; any other code
        // is ignored.
        switch (event.getCode()) {
            case 1044544: // hide all controls for the graphic diary
                if (mGraphicDiary != null) {
                    ibtnPreImg.setVisibility(View.GONE);
                    ibtnNextImag.setVisibility(View.GONE);
                    tvIndicator.setVisibility(View.GONE);
                    ibtnReturn.setVisibility(View.GONE);
                }
                break;
            case 1044545: // show the controls again
                if (mGraphicDiary != null) {
                    // setupImageSwitchButton is used instead of plain VISIBLE so the arrows stay
                    // hidden at the edges of a first or last diary.
                    setupImageSwitchButton();
                    ibtnReturn.setVisibility(View.VISIBLE);
                    tvIndicator.setVisibility(View.VISIBLE);
                }
                break;
            case 1044548: // show another graphic diary
                GraphicDiaryEvent graphicDiaryEvent = (GraphicDiaryEvent) event.getData();
                GraphicDiary graphicDiary = graphicDiaryEvent.getGraphicDiary();
                boolean isFirstGraphicDiary = graphicDiaryEvent.getFirstGraphicDiary();
                boolean isLastGraphicDiary = graphicDiaryEvent.getLastGraphicDiary();
                // mPosition and the flags are set before initGraphicDiary because its
                // setupImageSwitchButton call reads them. setCurrentItem comes after the adapter
                // swap, since setAdapter replaces every page.
                mPosition = graphicDiaryEvent.getPosition();
                mGraphicDiary = graphicDiary;
                mIsFirstGraphicDiary = isFirstGraphicDiary;
                mIsLastGraphicDiary = isLastGraphicDiary;
                initGraphicDiary();
                mMvp.setCurrentItem(mPosition);
                initPosition(mPosition + 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the last viewed page index after recreation.
            mPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager's item is saved rather than mPosition, because swipes in URL and model modes
        // do not update mPosition.
        outState.putInt(STATE_POSITION, mMvp.getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt(STATE_POSITION, mMvp.getCurrentItem());
    }

    @Override
    public void initView() {
        // Colors the status bar black to match the full-screen viewer.
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
    }

    @Override
    public void initData() {
        // Extras must be present, so the screen must be started through one of the launch methods.
        Bundle extras = getIntent().getExtras();
        mPosition = extras.getInt(EXTRA_IMAGE_INDEX, 0);
        mUrls = extras.getStringArrayList(EXTRA_IMAGE_URLS);
        mPhotoUrlModels = (List<PhotoUrlModel>) extras.getSerializable(EXTRA_IMAGE_MODEL_URLS);
        mGraphicDiary = (GraphicDiary) extras.getSerializable(EXTRA_GRAPHIC_DIARY);
        // Missing flags default to true, which treats the diary as both first and last and hides
        // both arrows at the edges.
        mIsFirstGraphicDiary = extras.getBoolean(EXTRA_IS_FIRST_GRAPHIC_DIARY, true);
        mIsLastGraphicDiary = extras.getBoolean(EXTRA_IS_LAST_GRAPHIC_DIARY, true);
        if (mUrls != null) {
            // The indicator hides for zero or one image; with 1 URL, size 1 is at most 1, so it is
            // GONE.
            if (CollectionUtils.isEmpty(mUrls) || mUrls.size() <= 1) {
                tvIndicator.setVisibility(View.GONE);
            } else {
                tvIndicator.setVisibility(View.VISIBLE);
            }
            ibtnPreImg.setVisibility(View.GONE);
            ibtnNextImag.setVisibility(View.GONE);
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mUrls);
            mMvp.setAdapter(mAdapter);
        }
        if (mPhotoUrlModels != null) {
            if (CollectionUtils.isEmpty(mPhotoUrlModels) || mPhotoUrlModels.size() <= 1) {
                tvIndicator.setVisibility(View.GONE);
            } else {
                tvIndicator.setVisibility(View.VISIBLE);
            }
            ibtnPreImg.setVisibility(View.GONE);
            ibtnNextImag.setVisibility(View.GONE);
            // If both lists were passed, this model adapter replaces the URL adapter set above.
            mAdapter = new ImagePagerAdapter(1,getSupportFragmentManager(), mPhotoUrlModels);
            mMvp.setAdapter(mAdapter);
        }
        // A diary overrides any adapter built above and forces the indicator visible.
        if (mGraphicDiary != null) {
            initGraphicDiary();
        }
        mMvp.setCurrentItem(mPosition);
        // initPosition reads mAdapter, so at least one of the three extras must be supplied or
        // this throws NullPointerException.
        initPosition(mPosition + 1);
    }

    private void setupImageSwitchButton() {
        // Example: with mIsFirstGraphicDiary true and mPosition 0, previous is GONE; at mPosition
        // 1 it shows.
        ibtnPreImg.setVisibility(isFirstGraphicDiaryDetail() ? View.GONE : View.VISIBLE);
        ibtnNextImag.setVisibility(isLastGraphicDiaryDetail() ? View.GONE : View.VISIBLE);
    }

    private void initGraphicDiary() {
        if (mGraphicDiary == null) {
            return;
        }
        tvIndicator.setVisibility(View.VISIBLE);
        String title;
        // The diary date arrives as yyyy-MM-dd and is reformatted into a different date pattern
        // for the caption.
        String dateStr = DateUtil.dateFormat(DateUtil.dateParse(mGraphicDiary.getDailyMrDate(), "yyyy-MM-dd"), "yyyy\u5e74MM\u6708dd\u65e5");
        if (StringUtils.isNotEmpty(mGraphicDiary.getDailyMrTitle())) {
            // The caption is the date, a blank line, then the title; if the title is empty, only
            // the date is used.
            title = new StringBuffer()
                    .append(dateStr)
                    .append("\n\n")
                    .append(mGraphicDiary.getDailyMrTitle())
                    .toString();
        } else {
            title = dateStr;
        }
        setupImageSwitchButton();
        // The side listener is registered only in diary mode, so onLeftSide and onRightSide fire
        // only for diaries.
        mMvp.setOnSideListener(this);
        // Mode 2 tells the adapter to build pages from the diary details and to show the shared
        // caption.
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), 2, mGraphicDiary.getDailMrDetailList(), title);
        mMvp.setAdapter(mAdapter);
    }

    private void initPosition(int position) {
        // Fills the indicator string with the one-based position and the page total, e.g. position
        // 3 of 5.
        tvIndicator.setText(getString(R.string.str_viewpager_indicator, position, mAdapter.getCount()));
    }

    private boolean isFirstGraphicDiaryDetail() {
        // True only on page 0 of a diary flagged as first; page 0 of a later diary still shows
        // previous.
        return mIsFirstGraphicDiary && mPosition == 0;
    }

    private boolean isLastGraphicDiaryDetail() {
        // Needs mGraphicDiary to be non-null. Example: with 4 details and the last flag set, only
        // mPosition 3 returns true.
        return mIsLastGraphicDiary && mPosition == mGraphicDiary.getDailMrDetailList().size() - 1;
    }

    @Override
    public void initListener() {
        // Page changes drive onPageSelected for the indicator and onPageScrollStateChanged for the
        // arrows.
        mMvp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // The pager index is zero-based, so page 0 shows as 1.
        initPosition(position + 1);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mGraphicDiary != null) {
            // Only diary mode keeps mPosition in step with swipes, so the arrows reflect the page
            // the user swiped to.
            mPosition = mMvp.getCurrentItem();
            setupImageSwitchButton();
        }
    }

    @OnClick({R.id.ibtn_return, R.id.ibtn_pre_img, R.id.ibtn_next_img})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_return:
                finish();
                break;
            case R.id.ibtn_pre_img:
                // On page 0 nothing moves; code 1044546 is posted on the bus instead.
                if (mPosition > 0) {
                    mMvp.setCurrentItem(--mPosition);
                    initPosition(mPosition + 1);
                    setupImageSwitchButton();
                } else {
                    EventBusUtils.sendEvent(new BaseEvent(1044546));
                }
                break;
            case R.id.ibtn_next_img:
                // Every list that is present must be at its last index. Example: with no URLs, no
                // models and a diary of 3 details at mPosition 2, all three tests hold, so 1044547
                // is posted.
                if ((mUrls == null || mPosition >= mUrls.size() - 1) && (mPhotoUrlModels == null || mPosition >= mPhotoUrlModels.size() - 1) &&
                        (mGraphicDiary == null || mPosition >= mGraphicDiary.getDailMrDetailList().size() - 1)) {//最后
                    EventBusUtils.sendEvent(new BaseEvent(1044547));
                } else {
                    mMvp.setCurrentItem(++mPosition);
                    initPosition(mPosition + 1);
                    setupImageSwitchButton();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLeftSide() {
        // Called by the pager's side listener set in initGraphicDiary; posts the same code as
        // pressing previous on page 0.
        EventBusUtils.sendEvent(new BaseEvent(1044546));
    }

    @Override
    public void onRightSide() {
        // Posts the same code as pressing next on the last page.
        EventBusUtils.sendEvent(new BaseEvent(1044547));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call in instrumentation hooks and adds no
        // behavior of its own.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}

/*
 * ViewPager whose paging can be switched off. While it handles touches it keeps a chosen parent
 * from intercepting them and sets the shared FusionField.isRefresh flag from the gesture
 * direction.
 */
package com.galnelor.fnc.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.galnelor.fnc.fusion.FusionField;

@SuppressLint("ClickableViewAccessibility")
public class BaseViewPager extends ViewPager{

    //是否允许viewpager滚动
    private boolean scrollable  =   true;
    private ViewGroup parent;
    /**
     * Touch-down coordinates, kept for comparison against later move events.
     */
    float downX;
    float downY;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置父容器  防止事件冲突
     * @param p
     */
    public void setNestedpParent(ViewGroup p){
        parent = p;
    }

    /**
     * 设置是否允许viewpager滚动
     * @param enable
     */
    public void setScrollable(boolean enable){
        this.scrollable  =   enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is disabled, super is skipped and false is returned, so the pager never
        // takes gestures from its children.
        if(this.scrollable){
            if(parent!=null){
                parent.requestDisallowInterceptTouchEvent(true) ;
            }
            setHomeRefrsh(event);
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(parent!=null){
            parent.requestDisallowInterceptTouchEvent(true) ;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(parent!=null){
            setHomeRefrsh(ev);
            parent.requestDisallowInterceptTouchEvent(true) ;
        }
        return super.onTouchEvent(ev);
    }

    private void setHomeRefrsh(MotionEvent ev){
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX=ev.getX();
                downY=ev.getY();
                FusionField.isRefresh = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal drift over 100 px clears the flag; otherwise a downward move over 50
                // px sets it. Down at (0,0) and move to (30,60): 30 is under 100 and 60 is over
                // 50, so refresh is allowed.
                if(ev.getX()-downX>100||downX-ev.getX()>100){
                    FusionField.isRefresh = false;
                } else if(ev.getY()-downY>50){
                    FusionField.isRefresh = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting or cancelling the touch always re-enables refresh.
            case MotionEvent.ACTION_CANCEL:
                FusionField.isRefresh = true;
                break;
        }
    }
}

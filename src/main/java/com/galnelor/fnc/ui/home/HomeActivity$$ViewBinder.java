/*
 * Looks up fifteen views of a HomeActivity by resource id in bind and stores each in the
 * activity's package-visible field of the same name, then sets those same fields back to null in
 * unbind. For each field, bind calls findRequiredView and then castView.
 */
package com.galnelor.fnc.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class HomeActivity$$ViewBinder<T extends com.galnelor.fnc.ui.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent from source, and the description string
   * names the field in that error. castView then converts the found view to the type of the
   * receiving field, so a layout that uses another view class under one of these ids fails here
   * rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for all fifteen lookups. No pair reads another pair's result, so
    // the pairs can run in any order.
    View view;
    view = finder.findRequiredView(source, R.id.home_btn, "field 'homeBtn'");
    target.homeBtn = finder.castView(view, R.id.home_btn, "field 'homeBtn'");
    view = finder.findRequiredView(source, R.id.home_tv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.home_tv, "field 'homeTv'");
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout'");
    target.homeLayout = finder.castView(view, R.id.home_layout, "field 'homeLayout'");
    view = finder.findRequiredView(source, R.id.seek_doctor_btn, "field 'seekDoctorBtn'");
    target.seekDoctorBtn = finder.castView(view, R.id.seek_doctor_btn, "field 'seekDoctorBtn'");
    view = finder.findRequiredView(source, R.id.seek_doctor_tv, "field 'seekDoctorTv'");
    target.seekDoctorTv = finder.castView(view, R.id.seek_doctor_tv, "field 'seekDoctorTv'");
    view = finder.findRequiredView(source, R.id.seek_doctor_layout, "field 'seekDoctorLayout'");
    target.seekDoctorLayout = finder.castView(view, R.id.seek_doctor_layout, "field 'seekDoctorLayout'");
    view = finder.findRequiredView(source, R.id.ask_medicine_btn, "field 'askMedicineBtn'");
    target.askMedicineBtn = finder.castView(view, R.id.ask_medicine_btn, "field 'askMedicineBtn'");
    view = finder.findRequiredView(source, R.id.ask_medicine_tv, "field 'askMedicineTv'");
    target.askMedicineTv = finder.castView(view, R.id.ask_medicine_tv, "field 'askMedicineTv'");
    view = finder.findRequiredView(source, R.id.ask_medicine_layout, "field 'askMedicineLayout'");
    target.askMedicineLayout = finder.castView(view, R.id.ask_medicine_layout, "field 'askMedicineLayout'");
    view = finder.findRequiredView(source, R.id.my_btn, "field 'myBtn'");
    target.myBtn = finder.castView(view, R.id.my_btn, "field 'myBtn'");
    view = finder.findRequiredView(source, R.id.my_tv, "field 'myTv'");
    target.myTv = finder.castView(view, R.id.my_tv, "field 'myTv'");
    view = finder.findRequiredView(source, R.id.my_layout, "field 'myLayout'");
    target.myLayout = finder.castView(view, R.id.my_layout, "field 'myLayout'");
    view = finder.findRequiredView(source, R.id.ibtn_shopcart, "field 'ibtnShopcart'");
    target.ibtnShopcart = finder.castView(view, R.id.ibtn_shopcart, "field 'ibtnShopcart'");
    view = finder.findRequiredView(source, R.id.tv_shopcart, "field 'tvShopcart'");
    target.tvShopcart = finder.castView(view, R.id.tv_shopcart, "field 'tvShopcart'");
    view = finder.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart'");
    target.llShopcart = finder.castView(view, R.id.ll_shopcart, "field 'llShopcart'");
  }

  /**
   * Clears exactly the fifteen fields that bind filled, so the activity stops holding these views.
   * Any later use of them in the activity throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.homeBtn = null;
    target.homeTv = null;
    target.homeLayout = null;
    target.seekDoctorBtn = null;
    target.seekDoctorTv = null;
    target.seekDoctorLayout = null;
    target.askMedicineBtn = null;
    target.askMedicineTv = null;
    target.askMedicineLayout = null;
    target.myBtn = null;
    target.myTv = null;
    target.myLayout = null;
    target.ibtnShopcart = null;
    target.tvShopcart = null;
    target.llShopcart = null;
  }
}

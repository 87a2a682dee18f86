/*
 * Binds the views of PersonInfoFragment's layout into its fields and clears them again. bind finds
 * each id in source through the Finder as a required view and casts it to the field's type. unbind
 * sets the same eleven fields back to null. The fragment's ButterKnife.bind and ButterKnife.unbind
 * calls drive these two methods.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class PersonInfoFragment$$ViewBinder<T extends PersonInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does a lookup and then a cast. The quoted field name is the description
   * ButterKnife puts in its error when a required id is missing from source or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.avatar_iv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.select_avatar_iv, "field 'selectAvatarIv'");
    target.selectAvatarIv = finder.castView(view, R.id.select_avatar_iv, "field 'selectAvatarIv'");
    view = finder.findRequiredView(source, R.id.person_name_et, "field 'personNameEt'");
    target.personNameEt = finder.castView(view, R.id.person_name_et, "field 'personNameEt'");
    view = finder.findRequiredView(source, R.id.person_birthday_tv, "field 'personBirthdayTv'");
    target.personBirthdayTv = finder.castView(view, R.id.person_birthday_tv, "field 'personBirthdayTv'");
    view = finder.findRequiredView(source, R.id.person_sex_tv, "field 'personSexTv'");
    target.personSexTv = finder.castView(view, R.id.person_sex_tv, "field 'personSexTv'");
    view = finder.findRequiredView(source, R.id.person_id_et, "field 'personIdEt'");
    target.personIdEt = finder.castView(view, R.id.person_id_et, "field 'personIdEt'");
    view = finder.findRequiredView(source, R.id.person_phone_et, "field 'personPhoneEt'");
    target.personPhoneEt = finder.castView(view, R.id.person_phone_et, "field 'personPhoneEt'");
    view = finder.findRequiredView(source, R.id.person_save_tv, "field 'personSaveTv'");
    target.personSaveTv = finder.castView(view, R.id.person_save_tv, "field 'personSaveTv'");
    view = finder.findRequiredView(source, R.id.person_id_rl, "field 'personIdRl'");
    target.personIdRl = finder.castView(view, R.id.person_id_rl, "field 'personIdRl'");
    view = finder.findRequiredView(source, R.id.person_name_rl, "field 'personNameRl'");
    target.personNameRl = finder.castView(view, R.id.person_name_rl, "field 'personNameRl'");
    view = finder.findRequiredView(source, R.id.person_sex_rl, "field 'personSexRl'");
    target.personSexRl = finder.castView(view, R.id.person_sex_rl, "field 'personSexRl'");
  }

  /**
   * This runs from ButterKnife.unbind in onDestroyView. Once the fields are null, any later code
   * that touches them would throw, so callbacks must stop before the view goes away.
   */
  @Override public void unbind(T target) {
    target.avatarIv = null;
    target.selectAvatarIv = null;
    target.personNameEt = null;
    target.personBirthdayTv = null;
    target.personSexTv = null;
    target.personIdEt = null;
    target.personPhoneEt = null;
    target.personSaveTv = null;
    target.personIdRl = null;
    target.personNameRl = null;
    target.personSexRl = null;
  }
}

/*
 * Wires an ImageDetailFragment's views from its inflated layout into the fragment's fields and
 * attaches a debounced click handler to the note text view. Unbind undoes both. The constructor
 * runs once against the fragment's root view. Unbind works only once afterwards, because the
 * second call finds the target cleared and throws IllegalStateException.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailFragment_ViewBinding implements Unbinder {
  private ImageDetailFragment target;

  /**
   * Kept apart from target.tvNoteImg so unbind can still detach the listener after that fragment
   * field has been nulled.
   */
  private View tvNoteImgView;

  public ImageDetailFragment_ViewBinding(final ImageDetailFragment target, View source) {
    this.target = target;

    View view;
    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvSourceImg = Utils.findRequiredViewAsType(source, R.id.tv_source_img, "field 'tvSourceImg'", TextView.class);
    target.tvTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_title_img, "field 'tvTitleImg'", TextView.class);
    // Looked up as a plain View first because the same view backs both the field and the click
    // listener; castView then enforces the TextView type.
    view = Utils.findRequiredView(source, R.id.tv_note_img, "field 'tvNoteImg' and method 'onClick'");
    target.tvNoteImg = Utils.castView(view, R.id.tv_note_img, "field 'tvNoteImg'", TextView.class);
    tvNoteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The fragment's onClick runs between the enter and exit instrumentation calls, so every
        // debounced tap is reported around it.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
    target.pb = null;
    target.tvSourceImg = null;
    target.tvTitleImg = null;
    target.tvNoteImg = null;

    // The anonymous listener captures the final target parameter, so removing it stops the view
    // from holding a reference back to the fragment.
    tvNoteImgView.setOnClickListener(null);
    tvNoteImgView = null;
  }
}

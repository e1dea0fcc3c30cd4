/*
 * Connects the activity's annotated fields to views in the inflated layout and later detaches
 * them. The constructor looks up each of the 24 ids under a root view and assigns each result
 * straight into the target's package-visible fields. unbind clears the same fields and drops the
 * target reference, so it can succeed only once per binding.
 */
package com.talrino.essaco.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

public class ChangeKhorujiNames_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as already cleared.
   */
  private ChangeKhorujiNames target;

  /**
   * Uses the window's decor view as the search root, so it has to run after setContentView or the
   * lookups find nothing.
   */
  public ChangeKhorujiNames_ViewBinding(ChangeKhorujiNames target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent or the view has another
   * type. A layout missing any of the 24 views therefore stops binding at that field and leaves no
   * silent null.
   */
  public ChangeKhorujiNames_ViewBinding(ChangeKhorujiNames target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageButton.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageButton.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageButton.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageButton.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageButton.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageButton.class);
    target.img7 = Utils.findRequiredViewAsType(source, R.id.img7, "field 'img7'", ImageButton.class);
    target.img8 = Utils.findRequiredViewAsType(source, R.id.img8, "field 'img8'", ImageButton.class);
    target.img9 = Utils.findRequiredViewAsType(source, R.id.img9, "field 'img9'", ImageButton.class);
    target.img10 = Utils.findRequiredViewAsType(source, R.id.img10, "field 'img10'", ImageButton.class);
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageButton.class);
    target.img12 = Utils.findRequiredViewAsType(source, R.id.img12, "field 'img12'", ImageButton.class);
    target.tie1 = Utils.findRequiredViewAsType(source, R.id.tie1, "field 'tie1'", TextInputEditText.class);
    target.tie2 = Utils.findRequiredViewAsType(source, R.id.tie2, "field 'tie2'", TextInputEditText.class);
    target.tie3 = Utils.findRequiredViewAsType(source, R.id.tie3, "field 'tie3'", TextInputEditText.class);
    target.tie4 = Utils.findRequiredViewAsType(source, R.id.tie4, "field 'tie4'", TextInputEditText.class);
    target.tie5 = Utils.findRequiredViewAsType(source, R.id.tie5, "field 'tie5'", TextInputEditText.class);
    target.tie6 = Utils.findRequiredViewAsType(source, R.id.tie6, "field 'tie6'", TextInputEditText.class);
    target.tie7 = Utils.findRequiredViewAsType(source, R.id.tie7, "field 'tie7'", TextInputEditText.class);
    target.tie8 = Utils.findRequiredViewAsType(source, R.id.tie8, "field 'tie8'", TextInputEditText.class);
    target.tie9 = Utils.findRequiredViewAsType(source, R.id.tie9, "field 'tie9'", TextInputEditText.class);
    target.tie10 = Utils.findRequiredViewAsType(source, R.id.tie10, "field 'tie10'", TextInputEditText.class);
    target.tie11 = Utils.findRequiredViewAsType(source, R.id.tie11, "field 'tie11'", TextInputEditText.class);
    target.tie12 = Utils.findRequiredViewAsType(source, R.id.tie12, "field 'tie12'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ChangeKhorujiNames target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields are nulled, so any activity code that touches a view after unbind sees null.
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.img9 = null;
    target.img10 = null;
    target.img11 = null;
    target.img12 = null;
    target.tie1 = null;
    target.tie2 = null;
    target.tie3 = null;
    target.tie4 = null;
    target.tie5 = null;
    target.tie6 = null;
    target.tie7 = null;
    target.tie8 = null;
    target.tie9 = null;
    target.tie10 = null;
    target.tie11 = null;
    target.tie12 = null;
  }
}

/*
 * Binds SettingsActivity's seven view fields to their layout ids, and unbind sets them back to
 * null. The one-argument constructor uses the activity's window decor view as the root to search.
 * The two-argument constructor does the lookups, and findRequiredViewAsType fails if an id is
 * absent or has the wrong type. unbind may run only once: a second call throws
 * IllegalStateException, because target has already been cleared.
 */
package com.talrino.essaco.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field. That text is used in the failure message
    // when the view cannot be found or cast.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_logintel = Utils.findRequiredViewAsType(source, R.id.btn_logintel, "field 'btn_logintel'", Button.class);
    target.newome = Utils.findRequiredViewAsType(source, R.id.newone, "field 'newome'", TextInputEditText.class);
    target.newometel = Utils.findRequiredViewAsType(source, R.id.newonetel, "field 'newometel'", TextInputEditText.class);
    target.old = Utils.findRequiredViewAsType(source, R.id.old, "field 'old'", TextInputEditText.class);
    target.operatorspinner = Utils.findRequiredViewAsType(source, R.id.operatorspinner, "field 'operatorspinner'", MaterialSpinner.class);
    target.factoryreset = Utils.findRequiredViewAsType(source, R.id.factoryreset, "field 'factoryreset'", Button.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind already ran, which is why a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.btn_logintel = null;
    target.newome = null;
    target.newometel = null;
    target.old = null;
    target.operatorspinner = null;
    target.factoryreset = null;
  }
}

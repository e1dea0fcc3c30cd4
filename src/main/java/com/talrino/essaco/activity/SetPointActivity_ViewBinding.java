/*
 * Implements Butterknife's Unbinder for SetPointActivity. Construction looks up each view by id
 * and writes it straight into the activity's fields, and unbind nulls those fields and drops the
 * held activity. The binding must be built after the layout is set, and unbind may run only once.
 */
package com.talrino.essaco.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

/**
 * Wires the eleven fields and buttons of SetPointActivity to their layout ids.
 */
public class SetPointActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which is how a second unbind is detected.
   */
  private SetPointActivity target;

  public SetPointActivity_ViewBinding(SetPointActivity target) {
    // Looks up views in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the view tree searched for each id; the one-argument constructor passes the decor
   * view.
   */
  public SetPointActivity_ViewBinding(SetPointActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type, so a layout change fails here instead of as a later null. Field N
    // pairs with button N, as the tests use tie3 with btn3.
    target.tie1 = Utils.findRequiredViewAsType(source, R.id.tie1, "field 'tie1'", TextInputEditText.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.tie2 = Utils.findRequiredViewAsType(source, R.id.tie2, "field 'tie2'", TextInputEditText.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.tie3 = Utils.findRequiredViewAsType(source, R.id.tie3, "field 'tie3'", TextInputEditText.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.tie4 = Utils.findRequiredViewAsType(source, R.id.tie4, "field 'tie4'", TextInputEditText.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", Button.class);
    target.tie5 = Utils.findRequiredViewAsType(source, R.id.tie5, "field 'tie5'", TextInputEditText.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", Button.class);
    target.tie6 = Utils.findRequiredViewAsType(source, R.id.tie6, "field 'tie6'", TextInputEditText.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", Button.class);
    target.tie7 = Utils.findRequiredViewAsType(source, R.id.tie7, "field 'tie7'", TextInputEditText.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", Button.class);
    target.tie8 = Utils.findRequiredViewAsType(source, R.id.tie8, "field 'tie8'", TextInputEditText.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", Button.class);
    target.tie9 = Utils.findRequiredViewAsType(source, R.id.tie9, "field 'tie9'", TextInputEditText.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", Button.class);
    target.tie10 = Utils.findRequiredViewAsType(source, R.id.tie10, "field 'tie10'", TextInputEditText.class);
    target.btn10 = Utils.findRequiredViewAsType(source, R.id.btn10, "field 'btn10'", Button.class);
    target.tie11 = Utils.findRequiredViewAsType(source, R.id.tie11, "field 'tie11'", TextInputEditText.class);
    target.btn11 = Utils.findRequiredViewAsType(source, R.id.btn11, "field 'btn11'", Button.class);
  }

  @Override
  public void unbind() {
    SetPointActivity target = this.target;
    // A second call throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // After this the activity holds no views, so its code touching these fields after unbind would
    // get null.
    target.tie1 = null;
    target.btn1 = null;
    target.tie2 = null;
    target.btn2 = null;
    target.tie3 = null;
    target.btn3 = null;
    target.tie4 = null;
    target.btn4 = null;
    target.tie5 = null;
    target.btn5 = null;
    target.tie6 = null;
    target.btn6 = null;
    target.tie7 = null;
    target.btn7 = null;
    target.tie8 = null;
    target.btn8 = null;
    target.tie9 = null;
    target.btn9 = null;
    target.tie10 = null;
    target.btn10 = null;
    target.tie11 = null;
    target.btn11 = null;
  }
}

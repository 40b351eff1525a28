/*
 * Binds the nine view fields of a reservation row holder to the views with the matching ids, and
 * nulls them on unbind. The cancel and checkIn text views found here get their click listeners in
 * MyReservationAdapter.Holder.refreshView. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MyReservationAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private MyReservationAdapter.Holder target;

  public MyReservationAdapter$Holder_ViewBinding(MyReservationAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; note
    // that tv_state fills booking_label and tv_name fills class_name.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'class_name'", TextView.class);
    target.booking_label = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'booking_label'", TextView.class);
    target.reservation_time = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'reservation_time'", TextView.class);
    target.reservation_desc = Utils.findRequiredViewAsType(source, R.id.tv_reservation_desc, "field 'reservation_desc'", TextView.class);
    target.reservation_address = Utils.findRequiredViewAsType(source, R.id.tv_reservation_address, "field 'reservation_address'", TextView.class);
    target.scheduletype = Utils.findRequiredViewAsType(source, R.id.tv_scheduletype, "field 'scheduletype'", TextView.class);
    // Both cancel and checkIn must be TextViews, or the typed lookup throws.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.checkIn = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'checkIn'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local so this.target can be cleared before its fields are nulled.
    MyReservationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held by the holder.
    target.img = null;
    target.class_name = null;
    target.booking_label = null;
    target.reservation_time = null;
    target.reservation_desc = null;
    target.reservation_address = null;
    target.scheduletype = null;
    target.cancel = null;
    target.checkIn = null;
  }
}

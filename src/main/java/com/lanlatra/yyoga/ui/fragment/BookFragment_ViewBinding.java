/*
 * Binds the views of BookFragment's layout to its fields and clears them again. The constructor
 * looks up each view by id in the source view, checks its type and writes it straight into the
 * fragment's field, so those fields must be reachable from this package. unbind nulls the same
 * fields and then lets the base binding release its own.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.MRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;
import com.lanlatra.yyoga.widget.MySmartRefreshLayout;
import com.lanlatra.yyoga.widget.pagerindicator.AutoLoopViewPager;
import com.lanlatra.yyoga.widget.pagerindicator.CirclePageIndicator;

import pl.droidsonroids.gif.GifImageView;

public class BookFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private BookFragment target;

  public BookFragment_ViewBinding(BookFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain every id listed here.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.no_data_icon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'no_data_icon'", GifImageView.class);
    target.no_data_text = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'no_data_text'", TextView.class);
    target.warrior = Utils.findRequiredViewAsType(source, R.id.warrior, "field 'warrior'", TextView.class);
    target.no_Data_ll = Utils.findRequiredViewAsType(source, R.id.no_Data_ll, "field 'no_Data_ll'", LinearLayout.class);
    target.autoLoop = Utils.findRequiredViewAsType(source, R.id.autoLoop, "field 'autoLoop'", AutoLoopViewPager.class);
    target.indy = Utils.findRequiredViewAsType(source, R.id.indy, "field 'indy'", CirclePageIndicator.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", MySmartRefreshLayout.class);
    target.rv_week = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rv_week'", RecyclerView.class);
    target.rv_date = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rv_date'", RecyclerView.class);
    // The field rv_class is filled from the view with id rv_store_class, so renaming either side
    // means changing this line too.
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_store_class, "field 'rv_class'", MRecyclerView.class);
    target.rv_condition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rv_condition'", RecyclerView.class);
    target.tommorrowClick = Utils.findRequiredViewAsType(source, R.id.tommorrowClick, "field 'tommorrowClick'", TextView.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.no_data_icon = null;
    target.no_data_text = null;
    target.warrior = null;
    target.no_Data_ll = null;
    target.autoLoop = null;
    target.indy = null;
    target.smart_refresh = null;
    target.rv_week = null;
    target.rv_date = null;
    target.rv_class = null;
    target.rv_condition = null;
    target.tommorrowClick = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Butter Knife binding for UserInforActivity. The constructor looks up each bound view in the
 * source view and assigns it to the activity's field. It also sends clicks on the nickname,
 * gender, email, birthday and picture-row views to onViewClicked. unbind clears those fields,
 * removes the listeners and then defers to the base binding.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class UserInforActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInforActivity target;

  /**
   * These click views are kept so that unbind can remove their listeners.
   */
  private View nicknameView;
  private View genderView;
  private View postboxView;
  private View birthdayView;
  private View rlUserHeaderView;

  public UserInforActivity_ViewBinding(UserInforActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserInforActivity_ViewBinding(final UserInforActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'user_header'", ImageView.class);
    target.update_header = Utils.findRequiredViewAsType(source, R.id.iv_update_header, "field 'update_header'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv' and method 'onViewClicked'");
    target.nickname_tv = Utils.castView(view, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    nicknameView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been handled, which stops double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv, "field 'gender_tv' and method 'onViewClicked'");
    target.gender_tv = Utils.castView(view, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postbox_tv, "field 'postbox_tv' and method 'onViewClicked'");
    target.postbox_tv = Utils.castView(view, R.id.postbox_tv, "field 'postbox_tv'", TextView.class);
    postboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv' and method 'onViewClicked'");
    target.birthday_tv = Utils.castView(view, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bound_phone = Utils.findRequiredViewAsType(source, R.id.bound_phone_tv, "field 'bound_phone'", TextView.class);
    target.is_authentication = Utils.findRequiredViewAsType(source, R.id.tv_is_authentication, "field 'is_authentication'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'user_name'", TextView.class);
    // The picture row is bound only for its click and has no field of its own.
    view = Utils.findRequiredView(source, R.id.rl_user_header, "method 'onViewClicked'");
    rlUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInforActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_header = null;
    target.update_header = null;
    target.nickname_tv = null;
    target.gender_tv = null;
    target.postbox_tv = null;
    target.birthday_tv = null;
    target.bound_phone = null;
    target.is_authentication = null;
    target.user_name = null;

    // Removing the listeners drops the views' references to the activity.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    postboxView.setOnClickListener(null);
    postboxView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    rlUserHeaderView.setOnClickListener(null);
    rlUserHeaderView = null;

    super.unbind();
  }
}

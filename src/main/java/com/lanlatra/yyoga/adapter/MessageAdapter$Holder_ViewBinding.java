/*
 * Binds MessageAdapter.Holder's title, time and content fields to the tv_message_title,
 * tv_message_time and tv_message_content views of a row. The field names drop the "tv_" prefix of
 * their ids. unbind nulls all three fields and throws if it is called a second time.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  private MessageAdapter.Holder target;

  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    target.message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'message_title'", TextView.class);
    target.message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'message_time'", TextView.class);
    target.message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'message_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_title = null;
    target.message_time = null;
    target.message_content = null;
  }
}

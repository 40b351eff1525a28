/*
 * Passes a ShareBean to the implementer through shareDialog.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.ShareBean;

public interface MyWebView extends BaseView {
    void shareDialog(ShareBean shareBean);
}

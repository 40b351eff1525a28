/*
 * A single success callback that delivers a ProtocolBean in a BaseDTO; no error method is
 * declared.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ProtocolBean;

public interface ProtocolsView extends BaseView {
    void gotoProtocolSuc(BaseDTO<ProtocolBean> protocol);

}

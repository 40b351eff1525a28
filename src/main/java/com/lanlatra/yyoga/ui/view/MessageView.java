/*
 * Success and error callbacks for MessageBean results in a Pages wrapper; both take the same
 * parameter type.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MessageBean;
import com.lanlatra.yyoga.bean.Pages;

public interface MessageView extends BaseView {
    void getMsgSuc(BaseDTO<Pages<MessageBean>> baseDTO);
    void getMsgErr(BaseDTO<Pages<MessageBean>> baseDTO);
}

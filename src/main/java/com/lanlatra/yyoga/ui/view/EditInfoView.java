/*
 * Success and error callbacks for a request whose BaseDTO payload is a String.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;

public interface EditInfoView extends BaseView {
    void tekelUpInfoSuc(BaseDTO<String> baseDTO);
    void tekelUpInfoErr(BaseDTO<String> baseDTO);
}

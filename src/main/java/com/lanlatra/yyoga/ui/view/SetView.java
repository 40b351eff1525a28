/*
 * Logout success and error callbacks with a Void payload, plus a success-only callback for a
 * CheckVersionEntity.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;

public interface SetView extends BaseView {
    void logoutSuc(BaseDTO<Void>baseDTO);
    void logoutErr(BaseDTO<Void>baseDTO);
   void getAppVersionSuc(BaseDTO<CheckVersionEntity> entityBaseDTO);

}

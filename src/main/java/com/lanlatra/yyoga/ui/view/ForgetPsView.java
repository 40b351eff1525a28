/*
 * Success and error callbacks for two requests: one for a code, with a Void payload, and a
 * password reset that returns a UserInfoEntity.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;

public interface ForgetPsView extends BaseView {
    void getCodeSuc(BaseDTO<Void> baseDTO);
    void getCodeSucErr(BaseDTO<Void> baseDTO);
    void resetPasswordSuc(BaseDTO<UserInfoEntity> baseDTO);
    void resetPasswordErr(BaseDTO<UserInfoEntity> baseDTO);
}

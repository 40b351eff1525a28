/*
 * Success and error callbacks for login, which yields a UserInfoEntity, and for requesting a code,
 * whose payload is Void.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;

public interface LoginView extends BaseView {
    void loginSuc(BaseDTO<UserInfoEntity> baseDTO);
    void loginErr(BaseDTO<UserInfoEntity> baseDTO);
    void getCodeSuc(BaseDTO<Void> baseDTO);
    void getCodeSucErr(BaseDTO<Void> baseDTO);

}

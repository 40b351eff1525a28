/*
 * Success and error callbacks for requesting a code, with a Void payload, and for registering,
 * which yields a UserInfoEntity.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;

public interface RegistView extends BaseView {
    void getCodeSuc(BaseDTO<Void> baseDTO);

    void getCodeSucErr(BaseDTO<Void> baseDTO);

    void registTaskSuc(BaseDTO<UserInfoEntity> baseDTO);

    void registTaskErr(BaseDTO<UserInfoEntity> baseDTO);

}

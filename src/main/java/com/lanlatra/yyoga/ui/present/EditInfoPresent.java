/*
 * Sends a one-field profile change through EditInfoModel and passes the reply to EditInfoView,
 * choosing the callback by the response code.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.EditInfoModel;
import com.lanlatra.yyoga.ui.view.EditInfoView;

/**
 * Presenter for editing one profile field (nickname or email).
 */
public class EditInfoPresent extends BasePresenter<EditInfoModel, EditInfoView> {

    /**
     * fieldName, value and userBean go to the model unchanged.
     */
    public void tekelUpInfo(Context context, String fieldName, String value, UserBean userBean) {
        model.tekelUpInfo(context, fieldName, value, userBean)
                .subscribe(new RequestSubscriber<BaseDTO<String>>() {
                    @Override
                    public void _onSuccess(BaseDTO<String> baseDTO) {
                        // Only 200 counts as success; any other code goes to tekelUpInfoErr along
                        // with the whole response.
                        if (baseDTO.getCode() == 200) {
                            getView().tekelUpInfoSuc(baseDTO);
                        } else {
                            getView().tekelUpInfoErr(baseDTO);
                        }
                    }
                });
    }
}

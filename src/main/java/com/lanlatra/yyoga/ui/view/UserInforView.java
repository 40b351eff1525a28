/*
 * Combines request results for String payloads and a UserBean with picker events from GenderDialog
 * and TimePickerDialog.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.belvadex.timedialog.GenderDialog;
import com.belvadex.timedialog.TimePickerDialog;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;

public interface UserInforView extends BaseView {
    void tekelUpInfoSuc(BaseDTO<String> baseDTO);
    void tekelUpInfoErr(BaseDTO<String> baseDTO);
   void uploadImgSuc(BaseDTO<String> baseDTO);
    void uploadImgErr(BaseDTO<String> baseDTO);
    /**
     * Receives the dialog along with the chosen value and its position.
     */
    void onGenderDateSet(GenderDialog dialog, String value, int position);
    /**
     * Delivers the picked time as a long count of milliseconds.
     */
    void onDateSet(TimePickerDialog dialog, long millseconds);
    void getUserInfoSuc(BaseDTO<UserBean> baseDTO);
}

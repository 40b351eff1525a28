/*
 * Receives a sign-in status string, a CheckVersionEntity and a list of AdvertiesBean; none of the
 * three has an error callback here.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;

import java.util.List;

public interface MainView extends BaseView {
    void signIn(String status);
    void getAppVersionSuc(BaseDTO<CheckVersionEntity> entityBaseDTO);
    void getAppAdSuc(BaseDTO<List<AdvertiesBean>> baseDTO);
}

/*
 * Success and error callbacks for MyClassesBean results in a Pages wrapper, with identical
 * parameter types.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.Pages;

public interface MyCoursesView extends BaseView {
    void getMyClassSuc(BaseDTO<Pages<MyClassesBean>> baseDTO);

    void getMyClassErr(BaseDTO<Pages<MyClassesBean>> baseDTO);

}

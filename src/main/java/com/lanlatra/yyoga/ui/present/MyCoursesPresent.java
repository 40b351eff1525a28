/*
 * Fetches one page of the user's classes, filtered by a class status, and hands the whole response
 * to the view. The presenter keeps no state, so each call is independent and paging is left to the
 * caller.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.MyCoursesModel;
import com.lanlatra.yyoga.ui.view.MyCoursesView;

public class MyCoursesPresent extends BasePresenter<MyCoursesModel, MyCoursesView> {

    public void getMyClass(Context context, int classStatus, int pageNum) {
        // Arguments go through in the same order they were received; results are split on code
        // 200.
        model.getMyClass(context, classStatus, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Pages<MyClassesBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Pages<MyClassesBean>> pagesBaseDTO) {
                        // The whole DTO, not just its page, goes to either callback, so the view
                        // gets the code and the data together.
                        if (pagesBaseDTO.getCode() == 200) {
                            getView().getMyClassSuc(pagesBaseDTO);
                        } else {
                            getView().getMyClassErr(pagesBaseDTO);
                        }
                    }
                });
    }
}

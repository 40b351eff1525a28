package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.CourseModel;
import com.lanlatra.yyoga.ui.view.CourseView;

/**
 * Presenter for the course reservation record, paged by pageNum and filtered by appraiseStatus.
 */
public class CoursePresent extends BasePresenter<CourseModel, CourseView> {

    public void getCourseRecode(Context context, int pageNum, int appraiseStatus) {
        // Uses RequestSubscriber, unlike most list loads here, which use the no-load variant.
        model.getCourseRecode(context, pageNum, appraiseStatus)
                .subscribe(new RequestSubscriber<BaseDTO<Pages<ReservationBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Pages<ReservationBean>> record) {
                        // A non-200 reply calls getCourseRecodeSErr without the reply, so its
                        // message does not reach the view.
                        if (record.getCode() == 200) {
                            getView().getCourseRecodeSuc(record);
                        } else {
                            getView().getCourseRecodeSErr();
                        }
                    }
                });
    }
}

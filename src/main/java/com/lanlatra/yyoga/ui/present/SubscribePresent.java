/*
 * Serves the booking screen. It loads banners, the schedule menu, a filtered schedule page and
 * course details, and it cancels a booking or a waiting-list place once the user confirms in a
 * dialog. Each request subscribes to a model observable and forwards the whole response to a view
 * callback picked by a code of 200. CancelDialog is the entry point for cancelling: its confirm
 * button calls cancelBook or cancelWaiting, which then report through their own callbacks.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.SubscribeModel;
import com.lanlatra.yyoga.ui.view.SubscribeView;
import com.lanlatra.yyoga.widget.UsualDialogger;

import java.util.List;

public class SubscribePresent extends BasePresenter<SubscribeModel, SubscribeView> {
    /**
     * Holds the latest confirmation dialog, so the button listeners, which read this field when
     * clicked, can dismiss it.
     */
    private UsualDialogger dialog;

    public void getBanner(Context context) {
        model.getIndexBanner(context).subscribe(new RequestSubscriber<BaseDTO<List<BannerBrean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<BannerBrean>> o) {
                // Banner and schedule-menu loads have no error callback, so a reply with any code
                // other than 200 is dropped.
                if (o.getCode() == 200) {
                    getView().getBanner(o);
                }
            }
        });
    }

    public void getScheduleMenu(Context context) {
        model.getScheduleMenu(context).subscribe(new RequestSubscriber<BaseDTO<List<ScheduleMenuBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<ScheduleMenuBean>> o) {
                if (o.getCode() == 200) {
                    getView().getScheduleMenu(o);
                }
            }
        });
    }

    public void getClassesDetails(Context context, String id) {
        model.getClassesDetails(context, id).subscribe(new RequestNotloadSubscriber<BaseDTO<CourseBean>>() {
            @Override
            public void _onSuccess(BaseDTO<CourseBean> o) {
                if (o.getCode() == 200) {
                    getView().getClassesDetailsSuc(o);
                } else {
                    getView().getClassesDetailsSuc(o);
                }
            }

            // Passes request failures straight to the subscriber base class; this presenter adds
            // no view callback of its own for them.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Every filter list and the page number pass through unchanged to the model.
     */
    public void getSchedule(Context context, String classDate, List<String> classTimes, List<String> clubs, List<String> contentTags, List<String> contentTypes, List<String> levels, int pageNum) {
        model.getSchedule(context, classDate, classTimes, clubs, contentTags, contentTypes, levels, pageNum).subscribe(new RequestNotloadSubscriber<BaseDTO<Pages<CourseBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<Pages<CourseBean>> o) {
                if (o.getCode() == 200) {
                    getView().getScheduleSuc(o);
                } else {
                    getView().getScheduleErr(o);
                }
            }
        });
    }

    /**
     * Called from the confirm button of CancelDialog with the id the dialog was opened with.
     */
    public void cancelBook(Context context, String id) {
        model.cancelBook(context, id).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
            @Override
            public void _onSuccess(BaseDTO o) {
                if (o.getCode() == 200) {
                    getView().cancelBookSuc(o);
                } else {
                    getView().cancelBookErr(o);
                }
            }
        });
    }

    public void cancelWaiting(Context context, String id) {
        model.cancelWaiting(context, id).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
            @Override
            public void _onSuccess(BaseDTO o) {
                if (o.getCode() == 200) {
                    getView().cancelWaitingSuc(o);
                } else {
                    getView().cancelWaitingErr(o);
                }
            }
        });
    }

    /**
     * Builds and shows a new confirmation dialog on every call. Nothing is sent until confirm is
     * pressed, and cancel only closes the dialog.
     */
    public void CancelDialog(Context context, String id, int status) {
        dialog = UsualDialogger.Builder(context)
                .setTitle(R.string.warm_prompt)
                .setMessage(R.string.are_you_sure)
                .setOnConfirmClickListener(R.string.sure, v -> {
                    // A status of exactly 6 cancels the booking; any other value, for example 5 or
                    // 7, cancels a waiting-list place instead.
                    if (status == 6) {
                        cancelBook(context, id);
                    }else {
                        cancelWaiting(context, id);
                    }
                    // The request starts before the dismiss. The field is null-checked because the
                    // listener reads it at click time instead of capturing the dialog.
                    if (dialog != null)
                        dialog.dismiss();
                })
                .setOnCancelClickListener(R.string.cancel, v -> {
                    if (dialog != null)
                        dialog.dismiss();
                })
                .build()
                .shown();
    }
}

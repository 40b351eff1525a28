/*
 * Requests each block of the home tab through HomeModel and forwards the reply to HomeView. Each
 * method subscribes on its own and keeps no state, so the calls can be made in any order. Banner,
 * activities, class types, clubs and status reach the view only on code 200, and other replies are
 * dropped. Non-200 replies from the default-club and both cancel methods go to an error callback
 * instead. getDefaultShop uses RequestSubscriber and getStatus uses RequestFitSubscriber, while
 * the rest use RequestNotloadSubscriber.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassTypeBean;
import com.lanlatra.yyoga.bean.HomeCourseDataBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.net.http.RequestFitSubscriber;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.HomeModel;
import com.lanlatra.yyoga.ui.view.HomeView;

import java.util.List;

/**
 * Presenter for the home tab: banner, class types, activities, the default club with its
 * schedule and the member's next booking, the club list, check-in clubs and cancelling.
 */
public class HomePresent extends BasePresenter<HomeModel, HomeView> {

    public void getIndexBanner(Context context) {
        model.getIndexBanner(context).subscribe(new RequestNotloadSubscriber<BaseDTO<List<BannerBrean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<BannerBrean>> o) {
                // Any other code is dropped without a view callback.
                if (o.getCode() == 200) {
                    getView().getIndexBannerSuc(o);
                }
            }
        });
    }

    public void getIndexActivity(Context context) {
        model.getIndexActivity(context).subscribe(new RequestNotloadSubscriber<BaseDTO<List<ActivityBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<ActivityBean>> o) {
                if (o.getCode() == 200) {
                    getView().getIndexActivitySuc(o);
                }
            }
        });
    }

    public void getClassType(Context context) {
        model.getClassType(context).subscribe(new RequestNotloadSubscriber<BaseDTO<List<ClassTypeBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<ClassTypeBean>> o) {
                if (o.getCode() == 200) {
                    getView().getClassTypeSuc(o);
                }
            }
        });
    }

    /**
     * Latitude and longitude go to the model as given.
     */
    public void getDefaultShop(Context context, double latitude, double longitude) {
        model.getDefaultShop(context, latitude, longitude).subscribe(new RequestSubscriber<BaseDTO<HomeCourseDataBean>>() {
            @Override
            public void _onSuccess(BaseDTO<HomeCourseDataBean> o) {
                if (o.getCode() == 200) {
                    getView().getDefaultShopSuc(o);
                } else {
                    getView().getDefaultShopErr(o);
                }
            }
        });
    }

    /**
     * getDefaultShop without the loading dialog.
     */
    public void getNotloadDefaultShop(Context context, double latitude, double longitude) {
        // Same request and same two view callbacks as getDefaultShop; only the subscriber class
        // differs.
        model.getDefaultShop(context, latitude, longitude).subscribe(new RequestNotloadSubscriber<BaseDTO<HomeCourseDataBean>>() {
            @Override
            public void _onSuccess(BaseDTO<HomeCourseDataBean> o) {
                if (o.getCode() == 200) {
                    getView().getDefaultShopSuc(o);
                } else {
                    getView().getDefaultShopErr(o);
                }
            }
        });
    }

    /**
     * Takes no page number, unlike the paged club request that ShopsActivity makes.
     */
    public void getSchoolClubs(Context context) {
        model.getSchoolClubs(context).subscribe(new RequestNotloadSubscriber<BaseDTO<Pages<ShopBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<Pages<ShopBean>> o) {
                if (o.getCode() == 200) {
                    getView().getSchoolClubsSuc(o);
                }
            }
        });
    }

    public void getStatus(Context context) {
        model.getStatus(context).subscribe(new RequestFitSubscriber<BaseDTO<String>>() {
            @Override
            public void _onSuccess(BaseDTO<String> o) {
                if (o.getCode() == 200) {
                    // Only the data string is passed on, not the whole response.
                    getView().getStatusSuc(o.getData());
                }
            }
        });
    }

    /**
     * The booking id goes to the model as given; both outcomes reach the view, so it can react to
     * a non-200 reply.
     */
    public void cancelBook(Context context, String bookingId) {
        model.cancelBook(context, bookingId).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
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

    /**
     * Same pattern as cancelBook, for the entry named by waitingId.
     */
    public void cancelWaiting(Context context, String waitingId) {
        model.cancelWaiting(context, waitingId).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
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
}

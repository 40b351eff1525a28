/*
 * Builds the three tile menus of a profile screen and routes taps and network results to the view.
 * Each set*Data method fills a fresh list of PlateBean entries, each a localized label plus an
 * icon, and pushes it to the view. The matching set*Listener method attaches a click handler that
 * maps a tile's position back to a navigation call, so both methods of a pair must list the tiles
 * in the same order. The remaining methods subscribe to model requests and forward each response
 * to the view, splitting on the code 200.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.adapter.FilterAdapter;
import com.lanlatra.yyoga.adapter.FilterOrderAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HomeInfoBean;
import com.lanlatra.yyoga.bean.PlateBean;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.RequestFitSubscriber;
import com.lanlatra.yyoga.net.http.RequestInterceptSubscriber;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.MineModel;
import com.lanlatra.yyoga.ui.view.MineView;

import java.util.ArrayList;
import java.util.List;

public class MinePresent extends BasePresenter<MineModel, MineView> {
    /**
     * Holds the list built by the most recent set*Data call. Each call replaces it with a new list
     * rather than clearing it, so a list already handed to the view is not changed by a later
     * call.
     */
    private List<PlateBean> mPlates;

    /**
     * The order here fixes the positions that setServicesListener switches on: feedback 0, become
     * coach 1, brand story 2, service 3. Reordering one without the other sends taps to the wrong
     * screen.
     */
    public void setServicesData(Context context) {
        mPlates = new ArrayList<>();
        mPlates.add(new PlateBean(context.getResources().getString(R.string.feedback), R.drawable.icon_wde_fankui));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.become_coach), R.drawable.icon_wde_chengweijiaolian));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.brand_story), R.drawable.icon_wde_pinpaihezuo));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.service), R.drawable.icon_wde_zaixiankefu));
        getView().getServicesData(mPlates);
    }

    /**
     * The positions must match setCollectionListener: store 0, tutor 1, class 2, goods 3.
     */
    public void setCollectionData(Context context) {
        mPlates = new ArrayList<>();
        mPlates.add(new PlateBean(context.getResources().getString(R.string.store), R.drawable.icon_wde_mendian));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.tutor), R.drawable.icon_wde_daoshi));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.classs), R.drawable.icon_wde_kecheng));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.goods), R.drawable.icon_wde_sahngpin));
        getView().getCollectionData(mPlates);
    }

    public void setModuleData(Context context) {
        mPlates = new ArrayList<>();
        mPlates.add(new PlateBean(context.getResources().getString(R.string.order), R.drawable.icon_wde_dingdan));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.club_card), R.drawable.icon_wde_huijika));
        mPlates.add(new PlateBean(context.getResources().getString(R.string.private_education), R.drawable.icon_sijiaoke));
        // The coupon tile is always the fourth entry (position 3), and only its icon depends on
        // the stored SP_RED flag. The flag defaults to false, which selects the _red icon variant;
        // true selects the plain icon.
        if (PreUtils.getBoolean(context, PreUtils.SP_RED, false)) {
            mPlates.add(new PlateBean(context.getResources().getString(R.string.coupon), R.drawable.icon_wde_kaquan));
        } else {
            mPlates.add(new PlateBean(context.getResources().getString(R.string.coupon), R.drawable.icon_wde_kaquan_red));
        }
        // Course record is always the fifth entry, so the module list has five tiles whichever
        // coupon icon is used.
        mPlates.add(new PlateBean(context.getResources().getString(R.string.course_record), R.drawable.icon_course));
        getView().getModuleData(mPlates);
    }

    public void cancelBook(Context context, String bookId) {
        model.cancelBook(context, bookId).subscribe(new RequestNotloadSubscriber<BaseDTO>() {
            @Override
            public void _onSuccess(BaseDTO baseDTO) {
                // Only responses that reach _onSuccess are split here: code 200 goes to
                // cancelBookSuc, and any other code goes to cancelBookErr with the same DTO.
                if (baseDTO.getCode() == 200) {

                    getView().cancelBookSuc(baseDTO);
                } else {
                    getView().cancelBookErr(baseDTO);
                }
            }
        });
    }

    public void setServicesListener(FilterAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PlateBean>() {
            @Override
            public void onItemClick(PlateBean plate, int position) {
                // An unmatched position falls through the switch and does nothing.
                switch (position) {
                    case 0://意见反馈
                        getView().gotoFeedback();
                        break;
                    case 1://成为教练
                        getView().gotoBecomeCoach();
                        break;
                    case 2://品牌故事
                        getView().gotoConsociation();
                        break;
                    case 3://在线客服
                        getView().gotoService();
                        break;
                }
            }
        });
    }

    public void setCollectionListener(FilterAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PlateBean>() {
            @Override
            public void onItemClick(PlateBean plate, int position) {
                // The positions follow setCollectionData; a position past 3 is ignored.
                switch (position) {
                    case 0://店铺
                        getView().gotoStore();
                        break;
                    case 1://老师
                        getView().gotoTutor();
                        break;
                    case 2://课程
                        getView().gotoClasss();
                        break;
                    case 3://商品
                        getView().gotoGoods();
                        break;
                }
            }
        });
    }

    public void setModuleListener(FilterOrderAdapter mOrderAdapter) {

        mOrderAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PlateBean>() {
            @Override
            public void onItemClick(PlateBean plate, int position) {
                // The positions follow setModuleData. Coupon stays at 3 whichever icon was chosen,
                // and any position past 4 is ignored.
                switch (position) {
                    case 0://全部订单
                        getView().gotoOrder();
                        break;
                    case 1://会籍卡
                        getView().gotoMembershipCard();
                        break;
                    case 2://私教课
                        getView().gotoSijiao();
                        break;
                    case 3://优惠券
                        getView().gotoCoupon();
                        break;
                    case 4://课程记录
                        getView().gotoCourse();
                        break;
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context) {
        model.getUserInfo(context)
                .subscribe(new RequestInterceptSubscriber<BaseDTO<UserBean>>() {
                    @Override
                    public void _onSuccess(BaseDTO<UserBean> baseDTO) {
                        // A null body or a non-200 code is dropped without any view call, unlike
                        // getMyHomeInfo, which reports the failure.
                        if (baseDTO != null && baseDTO.getCode() == 200) {
                            getView().getUserInfoSuc(baseDTO);
                        }
                    }
                });
    }


    /**
     * 获取我的主页信息
     */
    public void getMyHomeInfo(Context context) {
        model.getMyHomeInfo(context)
                .subscribe(new RequestInterceptSubscriber<BaseDTO<HomeInfoBean>>() {
                    @Override
                    public void _onSuccess(BaseDTO<HomeInfoBean> baseDTO) {
                        // A null or non-200 response goes to getMyHomeInfoErr, so that callback
                        // can receive null.
                        if (baseDTO != null && baseDTO.getCode() == 200) {
                            getView().getMyHomeInfo(baseDTO);
                        } else {
                            getView().getMyHomeInfoErr(baseDTO);
                        }
                    }
                });
    }

    /**
     * 获取状态
     */
    public void getStatus(Context context) {
        model.getStatus(context)
                .subscribe(new RequestFitSubscriber<BaseDTO<String>>() {
                    @Override
                    public void _onSuccess(BaseDTO<String> bastDTO) {
                        // Only the data string of a 200 response is passed on. Any other code
                        // produces no view call.
                        if (bastDTO.getCode() == 200) {
                            getView().getStatusSuc(bastDTO.getData());
                        }
                    }
                });
    }
}

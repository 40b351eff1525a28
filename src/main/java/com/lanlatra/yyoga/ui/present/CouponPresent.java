/*
 * Loads one page of coupons filtered by a status value and hands the result to the view. On code
 * 200, couponSuc receives the page DTO. On any other code, couponErr is called with no arguments,
 * so the view gets neither the code nor the data.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.CouponModel;
import com.lanlatra.yyoga.ui.view.CouponView;

/**
 * 优惠券
 */
public class CouponPresent extends BasePresenter<CouponModel, CouponView> {

    /**
     * The model is called with status, then pageNum, as received.
     */
    public void coupons(Context context, int status, int pageNum) {
        model.coupons(context, status, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<CouponBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<CouponBean>> couponDTO) {
                        // Unlike the other presenters here, the DTO is dropped on failure instead
                        // of being passed to the error callback.
                        if (couponDTO.getCode() == 200) {
                            getView().couponSuc(couponDTO);
                        } else {
                            getView().couponErr();
                        }
                    }
                });
    }
}

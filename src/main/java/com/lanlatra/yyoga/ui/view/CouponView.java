/*
 * Receives a paged CouponBean list on success.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.bean.Page;

public interface CouponView extends BaseView {
    void couponSuc(BaseDTO<Page<CouponBean>> baseDTO);
    /**
     * Takes no argument, so the error path gets none of the response wrapper that the success path
     * receives.
     */
    void couponErr();
}

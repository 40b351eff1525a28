/*
 * Fetches one page of orders for a given order status and passes the whole response to the view.
 * The presenter keeps no state between calls, so the caller tracks the current page.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.MyOrderModl;
import com.lanlatra.yyoga.ui.view.MyOrderView;

public class MyOrderPresent extends BasePresenter<MyOrderModl, MyOrderView> {

    /**
     * 获取订单列表
     */
    public void getOrderList(Context context, int orderStatus, int pageNum) {
        // Status and page go through unchanged; a non-200 code goes to getOrderListErr.
        model.getOrderList(context, orderStatus, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<OrderBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<OrderBean>> basePageDTO) {
                        // Both callbacks receive the full BaseDTO, so the view can read the page
                        // data or inspect the failing code.
                        if (basePageDTO.getCode() == 200) {
                            getView().getOrderListSuc(basePageDTO);
                        } else {
                            getView().getOrderListErr(basePageDTO);
                        }
                    }
                });
    }
}

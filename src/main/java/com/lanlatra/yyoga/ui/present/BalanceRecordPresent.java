/*
 * Loads one page of balance orders from the model and sends the BaseDTO to the view: to
 * getbalanceOrderSuc when the code is 200, and to getbalanceOrderErr otherwise. The presenter
 * declares no fields, so each page request stands alone.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.BalanceRecordModel;
import com.lanlatra.yyoga.ui.view.BalanceRecordView;

public class BalanceRecordPresent extends BasePresenter<BalanceRecordModel, BalanceRecordView> {
    public void getOrderList(Context context, int pageNum) {
        model.getbalanceOrder(context, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<OrderBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<OrderBean>> orderBeanBaseDTO) {
                        // A non-200 code still delivers the full page DTO to the error callback.
                        if (orderBeanBaseDTO.getCode() == 200) {
                            getView().getbalanceOrderSuc(orderBeanBaseDTO);
                        } else {
                            getView().getbalanceOrderErr(orderBeanBaseDTO);
                        }
                    }
                });
    }
}

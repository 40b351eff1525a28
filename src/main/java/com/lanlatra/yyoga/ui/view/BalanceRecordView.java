/*
 * Declares the success and error callbacks a screen implements to receive a paged list of
 * OrderBean records wrapped in BaseDTO.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;

public interface BalanceRecordView extends BaseView {
    void getbalanceOrderSuc(BaseDTO<Page<OrderBean>> baseDTO);
    void getbalanceOrderErr(BaseDTO<Page<OrderBean>> baseDTO);

}

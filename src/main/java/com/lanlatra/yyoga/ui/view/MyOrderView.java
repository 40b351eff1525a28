/*
 * Success and error callbacks for a paged OrderBean list; both receive the same BaseDTO type.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.OrderBean;
import com.lanlatra.yyoga.bean.Page;

public interface MyOrderView extends BaseView {
    void getOrderListSuc(BaseDTO<Page<OrderBean>>data);
    void getOrderListErr(BaseDTO<Page<OrderBean>>data);
}

/*
 * Success and error callbacks for a paged GoodBean list; both receive the same BaseDTO type.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;

public interface GoodsHomeView extends BaseView {
   void getProductSuc(BaseDTO<Page<GoodBean>> baseDTO);

   void getProductErr(BaseDTO<Page<GoodBean>> baseDTO);

}

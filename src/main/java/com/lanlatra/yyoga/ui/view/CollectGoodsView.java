/*
 * Success and error callbacks for a paged GoodBean list and for add-like and cancel-like results;
 * every method receives a BaseDTO and returns nothing.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.bean.Page;

public interface CollectGoodsView extends BaseView {
   void getCollectGoodsSur(BaseDTO<Page<GoodBean>> baseDTO);

   void getCollectGoodsErr(BaseDTO<Page<GoodBean>> baseDTO);

   /**
    * The like callbacks carry BaseDTO<Void>, so only the wrapper itself holds information.
    */
   void addLikeErr(BaseDTO<Void> baseDTO);

   void addLikeSuc(BaseDTO<Void> baseDTO);

   void cancelLikeErr(BaseDTO<Void> baseDTO);

   void cancelLikeSuc(BaseDTO<Void> baseDTO);

}

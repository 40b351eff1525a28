/*
 * Success and error callbacks for a paged ShopBean list and for add-like and cancel-like outcomes,
 * each receiving a BaseDTO.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.ShopBean;

public interface CollectStoreView extends BaseView {
   void getCollectStoreSuc(BaseDTO<Page<ShopBean>> baseDTO);

   void getCollectStoreErr(BaseDTO<Page<ShopBean>> baseDTO);

   /**
    * The add and cancel callbacks use BaseDTO<Void>, so they carry no typed payload beyond the
    * wrapper.
    */
   void addLikeErr(BaseDTO<Void> baseDTO);

   void addLikeSuc(BaseDTO<Void> baseDTO);

   void cancelLikeErr(BaseDTO<Void> baseDTO);

   void cancelLikeSuc(BaseDTO<Void> baseDTO);
}

/*
 * Callbacks for a Pages list of ShopBean and for cancel-like and add-like outcomes.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.bean.ShopBean;

public interface ShopsView extends BaseView {
    void getSchoolClubsSuc(BaseDTO<Pages<ShopBean>> baseDTO);
    void getSchoolClubsErr(BaseDTO<Pages<ShopBean>> baseDTO);

      /**
       * All four like callbacks take a raw BaseDTO, so no payload type is checked.
       */
      void cancelLikeSuc(BaseDTO baseDTO);
    void cancelLikeErr(BaseDTO baseDTO);
     void addLikeErr(BaseDTO baseDTO);
    void addLikeSuc(BaseDTO baseDTO);

}

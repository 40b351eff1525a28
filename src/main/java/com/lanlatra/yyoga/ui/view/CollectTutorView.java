/*
 * Success and error callbacks for a paged TutorBean list and for add-like and cancel-like
 * outcomes, each receiving a BaseDTO.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.TutorBean;

public interface CollectTutorView extends BaseView {
   void getCollectTutorSuc(BaseDTO<Page<TutorBean>> baseDTO);

   void getCollectTutorErr(BaseDTO<Page<TutorBean>> baseDTO);

   /**
    * The like callbacks use BaseDTO<Void>, so nothing but the wrapper reaches the implementer.
    */
   void addLikeErr(BaseDTO<Void> baseDTO);

   void addLikeSuc(BaseDTO<Void> baseDTO);

   void cancelLikeErr(BaseDTO<Void> baseDTO);

   void cancelLikeSuc(BaseDTO<Void> baseDTO);

}

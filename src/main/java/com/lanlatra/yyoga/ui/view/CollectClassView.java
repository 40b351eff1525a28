/*
 * Success and error callbacks for a paged CourseBean list, and for add-like and cancel-like
 * outcomes.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Page;

public interface CollectClassView extends BaseView {
   void getCollectMembershipErr(BaseDTO<Page<CourseBean>> baseDTO);

   void getCollectMembershipSur(BaseDTO<Page<CourseBean>> baseDTO);

   void addLikeErr(BaseDTO<Void> baseDTO);

   void addLikeSuc(BaseDTO<Void> baseDTO);

   /**
    * The cancel callbacks take a raw BaseDTO, so their payload type is unchecked, unlike the
    * Void-typed add callbacks.
    */
   void cancelLikeErr(BaseDTO baseDTO);

   void cancelLikeSuc(BaseDTO baseDTO);

}

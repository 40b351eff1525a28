/*
 * Success and error callbacks for two paged MembershipBean lists, and for a setDetaultCard request
 * whose payload is a String.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.bean.Page;

public interface MyClubCardView extends BaseView {
    void getClubCardSuc(BaseDTO<Page<MembershipBean>> baseDTO);
    void getClubCardErr(BaseDTO<Page<MembershipBean>> baseDTO);
    void getMyprivateCardSuc(BaseDTO<Page<MembershipBean>> baseDTO);
    void getMyprivateCardErr(BaseDTO<Page<MembershipBean>> baseDTO);
    /**
     * Takes BaseDTO<String>, unlike the paged list callbacks above.
     */
    void setDetaultCardSuc(BaseDTO<String> baseDTO);
    void setDetaultCardErr(BaseDTO<String> baseDTO);
}

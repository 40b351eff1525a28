/*
 * Success and error callbacks for a plain, unpaged list of GoodBean inside a BaseDTO.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.GoodBean;

import java.util.List;

public interface SureSubsrcibeView extends BaseView {
    void getUsableCardsSuc(BaseDTO<List<GoodBean>> baseDTO);
    void getUsableCardsErr(BaseDTO<List<GoodBean>> baseDTO);
}

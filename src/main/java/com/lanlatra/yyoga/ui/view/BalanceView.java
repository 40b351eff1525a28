/*
 * Two pairs of success and error callbacks: one pair for an AccountBean result and one for a paged
 * list of HistoryBean records.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.AccountBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HistoryBean;
import com.lanlatra.yyoga.bean.Page;

public interface BalanceView extends BaseView {
    /**
     * Both outcomes of each pair receive the same BaseDTO type, so the error handler still gets
     * the full wrapper.
     */
    void getBalanceSuc(BaseDTO<AccountBean> accountBean);
    void getBalanceErr(BaseDTO<AccountBean>accountBean);
    void getHistoryListSuc(BaseDTO<Page<HistoryBean>> baseDTO);
    void getHistoryListErr(BaseDTO<Page<HistoryBean>> baseDTO);

}

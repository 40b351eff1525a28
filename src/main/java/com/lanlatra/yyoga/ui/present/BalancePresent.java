/*
 * Fetches the account balance and one page of balance history through the model and reports each
 * response to the view. Each method subscribes to the model's observable and, in _onSuccess,
 * checks the response code. Code 200 goes to the view's success callback and any other code goes
 * to its error callback, with the whole BaseDTO passed either way. getBalance subscribes with
 * RequestSubscriber, while getHistoryList uses RequestNotloadSubscriber.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.AccountBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.HistoryBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.BalanceModel;
import com.lanlatra.yyoga.ui.view.BalanceView;

public class BalancePresent extends BasePresenter<BalanceModel, BalanceView> {

    public void getBalance(Context context) {
        model.getBalance(context)
                .subscribe(new RequestSubscriber<BaseDTO<AccountBean>>() {
                    @Override
                    public void _onSuccess(BaseDTO<AccountBean> accountBeanBaseDTO) {
                        // Only code 200 counts as success; on any other code the DTO is still
                        // handed to getBalanceErr, so the view can read its contents.
                        if (accountBeanBaseDTO.getCode() == 200) {
                            getView().getBalanceSuc(accountBeanBaseDTO);
                        } else {
                            getView().getBalanceErr(accountBeanBaseDTO);
                        }
                    }
                });
    }


    public void getHistoryList(Context context, int pageNum) {
        // pageNum is forwarded unchanged and each call yields one Page; nothing here keeps earlier
        // pages.
        model.getHistoryList(context, pageNum)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<HistoryBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<HistoryBean>> historyBeanBaseDTO) {
                        if (historyBeanBaseDTO.getCode() == 200) {
                            getView().getHistoryListSuc(historyBeanBaseDTO);
                        } else {
                            getView().getHistoryListErr(historyBeanBaseDTO);
                        }
                    }
                });
    }
}

/*
 * Loads one page of point records and passes the full response to the view. The presenter keeps no
 * state, so the caller supplies and advances the page number.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.PointRecordBean;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.PointRecordModel;
import com.lanlatra.yyoga.ui.view.PointRecordView;

public class PointRecordPresent extends BasePresenter<PointRecordModel, PointRecordView> {

    /**
     * 获取积分记录
     */
    public void getHistoryList(Context context, int page) {
        // The method is named getHistoryList but calls the model's getPointRecord with the page
        // unchanged. A 200 code goes to getRecordSuc and any other code to getRecordErr.
        model.getPointRecord(context, page)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<PointRecordBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<PointRecordBean>> basePageDTO) {
                        if (basePageDTO.getCode() == 200) {
                            getView().getRecordSuc(basePageDTO);
                        } else {
                            getView().getRecordErr(basePageDTO);
                        }
                    }
                });
    }
}

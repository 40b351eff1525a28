/*
 * Receives a paged PointRecordBean list on success.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.PointRecordBean;

public interface PointRecordView extends BaseView {
    void getRecordSuc(BaseDTO<Page<PointRecordBean>> baseDTO);
    /**
     * Takes a raw BaseDTO, so its payload type is not tied to the success one.
     */
    void getRecordErr(BaseDTO baseDTO);
}

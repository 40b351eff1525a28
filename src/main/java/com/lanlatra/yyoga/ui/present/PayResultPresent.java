/*
 * Binds PayResultModel to PayResultView and adds no methods beyond BasePresenter.
 */
package com.lanlatra.yyoga.ui.present;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.ui.model.PayResultModel;
import com.lanlatra.yyoga.ui.view.PayResultView;

public class PayResultPresent extends BasePresenter<PayResultModel, PayResultView> {
}

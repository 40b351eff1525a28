/*
 * Presenter tying TotalModel to TotalView, with no methods of its own.
 */
package com.lanlatra.yyoga.ui.present

import com.valtemex.base.ui.present.BasePresenter
import com.lanlatra.yyoga.ui.model.TotalModel
import com.lanlatra.yyoga.ui.view.TotalView

class TotalPresent : BasePresenter<TotalModel, TotalView>() {
}

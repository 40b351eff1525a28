package com.lanlatra.yyoga.ui.present;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.ui.model.GoodModel;
import com.lanlatra.yyoga.ui.view.GoodView;

/**
 * Presenter of the goods list pages; they make no requests.
 */
public class GoodPresent extends BasePresenter<GoodModel, GoodView> {
}

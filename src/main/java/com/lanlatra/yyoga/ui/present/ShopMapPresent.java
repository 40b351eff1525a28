/*
 * Binds the shop map model and view, with no behaviour beyond the base presenter.
 */
package com.lanlatra.yyoga.ui.present;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.ui.model.ShopMapModel;
import com.lanlatra.yyoga.ui.view.ShopMapView;

public class ShopMapPresent extends BasePresenter<ShopMapModel, ShopMapView> {

}

/*
 * Binds CaptureModel to CaptureView through BasePresenter and adds no behaviour of its own.
 */
package com.lanlatra.yyoga.ui.present;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.ui.model.CaptureModel;
import com.lanlatra.yyoga.ui.view.CaptureView;

public class CapturePresent extends BasePresenter<CaptureModel, CaptureView> {
}

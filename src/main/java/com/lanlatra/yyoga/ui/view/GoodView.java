/*
 * Adds no methods, so an implementer needs only what BaseView requires.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;

public interface GoodView extends BaseView {
}

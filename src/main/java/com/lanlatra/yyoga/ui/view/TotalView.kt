/*
 * View contract for the total screen, adding nothing to BaseView.
 */
package com.lanlatra.yyoga.ui.view

import com.valtemex.base.ui.view.BaseView

interface TotalView : BaseView {
}

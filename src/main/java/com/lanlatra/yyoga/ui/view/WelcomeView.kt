/*
 * Welcome-screen view; WelcomePersent calls getAdLaunchSuc only for responses with code 200.
 */
package com.lanlatra.yyoga.ui.view

import com.valtemex.base.ui.view.BaseView
import com.lanlatra.yyoga.bean.BaseDTO
import com.lanlatra.yyoga.bean.LaunchBean

interface WelcomeView : BaseView {
    fun getAdLaunchSuc(t: BaseDTO<LaunchBean>)
}

/*
 * Requests the launch ad through WelcomeModel and passes a successful result to WelcomeView. The
 * model and view come from BasePresenter and are read with !!, so both must be set before
 * getAdLaunch is called.
 */
package com.lanlatra.yyoga.ui.present

import android.content.Context
import com.valtemex.base.ui.present.BasePresenter
import com.lanlatra.yyoga.bean.BaseDTO
import com.lanlatra.yyoga.bean.LaunchBean
import com.lanlatra.yyoga.net.http.RequestSubscriber
import com.lanlatra.yyoga.ui.model.WelcomeModel
import com.lanlatra.yyoga.ui.view.WelcomeView

class WelcomePersent : BasePresenter<WelcomeModel, WelcomeView>() {
    fun getAdLaunch(context: Context){
        model!!.getAdLaunch(context)
            .subscribe(object : RequestSubscriber<BaseDTO<LaunchBean>>(false) {
                override fun _onSuccess(t: BaseDTO<LaunchBean>) {
                    // Any other code is dropped here without telling the view.
                    if(t.code == 200){
                        view!!.getAdLaunchSuc(t)
                    }
                }
            })

    }
}

/*
 * Builds the launch-ad request by filling the parameter map that HttpInstance exposes, calling
 * getAdLaunch on a Retrofit-created SmartService, and applying SchedulerTransformer with the given
 * context.
 */
package com.lanlatra.yyoga.ui.model

import android.content.Context
import com.valtemex.base.ui.contract.BaseModel
import com.lanlatra.yyoga.bean.BaseDTO
import com.lanlatra.yyoga.bean.LaunchBean
import com.lanlatra.yyoga.net.http.HttpInstance
import com.lanlatra.yyoga.net.http.SmartService
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer
import io.reactivex.Observable

class WelcomeModel : BaseModel {
    fun getAdLaunch(context: Context): Observable<BaseDTO<LaunchBean>>{
        val map = HttpInstance.getInstance()!!.map
        map.put("site", "1")//目前值为1
        map.put("systemType", "1")
        // The returned Observable sends nothing until it is subscribed to, as WelcomePersent does.
        return HttpInstance.getInstance()!!.retrofit.create(SmartService::class.java)
            .getAdLaunch(map)//调用接口
            .compose(SchedulerTransformer<BaseDTO<LaunchBean>>(context))
    }
}

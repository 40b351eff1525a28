/*
 * Four presenter calls that send requests through MainModel and pass the results to MainView. The
 * version check and the ad list reach the view only on code 200; any other code is dropped without
 * a callback. The fit call builds a string map from its arguments and ignores the reply. The
 * check-in forwards the server's message whatever the code.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.BaseFitAppBean;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.net.http.RequestFitSubscriber;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.MainModel;
import com.lanlatra.yyoga.ui.view.MainView;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the main screen: version check, pop-up ads, the fit sync and the check-in of a
 * scanned code.
 */
public class MainPresent extends BasePresenter<MainModel, MainView> {

    public void getAppVersion(Context context) {
        model.getAppVersion(context).subscribe(new RequestNotloadSubscriber<BaseDTO<CheckVersionEntity>>() {
            @Override
            public void _onSuccess(BaseDTO<CheckVersionEntity> o) {
                if (o.getCode() == 200) {
                    getView().getAppVersionSuc(o);
                }
            }
        });
    }

    public void getAppAd(Context context) {
        model.getAppAd(context).subscribe(new RequestNotloadSubscriber<BaseDTO<List<AdvertiesBean>>>() {
            @Override
            public void _onSuccess(BaseDTO<List<AdvertiesBean>> o) {
                if (o.getCode() == 200) {
                    getView().getAppAdSuc(o);
                }
            }
        });
    }

    /**
     * Sends the saved phone to the fit service; its answer is not shown.
     */
    public void fitApp(Context context, String phone, String name, int type) {
        // Every value is sent as a string, so a type of 2 goes out as "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("name", name);
        map.put("type", String.valueOf(type));
        // The empty handler discards the success bean; anything that happens on failure is left to
        // RequestFitSubscriber.
        model.fitApp(context, map).subscribe(new RequestFitSubscriber<BaseFitAppBean>() {
            @Override
            public void _onSuccess(BaseFitAppBean bean) {
            }
        });
    }

    /**
     * The server's message (checked in, or why not) goes back to the scanner.
     */
    public void signIn(Context context, String customerId, int origin, String scheduleClassId, long courseNum) {
        model.signIn(context, customerId, origin, scheduleClassId, courseNum).subscribe(new RequestSubscriber<BaseDTO<String>>() {
            @Override
            public void _onSuccess(BaseDTO<String> o) {
                // There is no code check here, so the view gets the message text for any code and
                // cannot tell a check-in from a refusal through this call alone.
                getView().signIn(o.getMessage());
            }
        });
    }
}

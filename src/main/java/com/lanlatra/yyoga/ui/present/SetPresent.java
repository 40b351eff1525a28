/*
 * Runs the settings screen's logout and app-version requests. Each method subscribes to an
 * observable from the model and hands the reply to the view, choosing the callback by its code
 * field, where 200 means success. Logout reports any other code through an error callback, while
 * the version check drops both non-200 and null replies.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.SetModel;
import com.lanlatra.yyoga.ui.view.SetView;

public class SetPresent extends BasePresenter<SetModel, SetView> {
    public void logout(Context context) {
        model.logout(context).subscribe(new RequestSubscriber<BaseDTO<Void>>() {
            @Override
            public void _onSuccess(BaseDTO<Void> o) {
                if (o.getCode() == 200) {
                    getView().logoutSuc(o);
                } else {
                    getView().logoutErr(o);
                }
            }
        });
    }

    public void getAppVersion(Context context) {
        model.getAppVersion(context).subscribe(new RequestNotloadSubscriber<BaseDTO<CheckVersionEntity>>() {
            @Override
            public void _onSuccess(BaseDTO<CheckVersionEntity> o) {
                // A null reply, like a non-200 code, ends here with no view callback, so the view
                // must not wait on one.
                if (o != null) {
                    if (o.getCode() == 200) {
                        getView().getAppVersionSuc(o);
                    }
                }
            }
        });
    }
}

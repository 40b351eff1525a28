/*
 * Observer that never shows the loading indicator but hides it on each item, on error and on
 * completion, and logs completion. Each item is cast to BaseDTO; code 4001 clears the stored token
 * and posts NoLoginEorrorEvent before the item goes to _onSuccess.
 */
package com.lanlatra.yyoga.net.http;

import com.valtemex.base.utils.LogUtils;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.event.LoadingEvent;
import com.lanlatra.yyoga.event.NoLoginEorrorEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class UpImgRequestSubscriber<T>  implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onComplete() {
        LogUtils.loge("==========onCompleted");
        EventBus.getDefault().post(new LoadingEvent(false));
    }
    @Override
    public void onError(Throwable e) {
        EventBus.getDefault().post(new LoadingEvent(false));

    }

    @Override
    public void onNext(T o) {
        BaseDTO baseObject= (BaseDTO) o;
        // The hide event is posted before the 4001 check, so it goes out even when the session is
        // then cleared.
        EventBus.getDefault().post(new LoadingEvent(false));

        if (baseObject.getCode()==4001){
            PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN,null);
            EventBus.getDefault().post(new NoLoginEorrorEvent());
        }
        _onSuccess(o);

    }
    public abstract void _onSuccess(T t);
}

/*
 * Observer that hands every item straight to _onSuccess without casting it to BaseDTO, so it can
 * take replies of other types. It never shows a loading indicator, hides it only on error, and
 * does nothing on subscribe or completion.
 */
package com.lanlatra.yyoga.net.http;

import android.text.TextUtils;

import com.lanlatra.yyoga.event.LoadingEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class RequestFitSubscriber<T>  implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        EventBus.getDefault().post(new LoadingEvent(false));
        if (e!=null&&!TextUtils.isEmpty(e.getMessage())&&e.getMessage().equals("Query map contained null value for key 'fuid'.")){
        }

    }

    @Override
    public void onNext(T o) {
        _onSuccess(o);
    }
    public abstract void _onSuccess(T t);
}

/*
 * Observer that casts each item to BaseDTO and, on code 4001, clears the stored token before still
 * passing the item to _onSuccess; unlike RequestSubscriber it posts no login event. The loading
 * indicator is hidden only on completion, and errors are ignored.
 */
package com.lanlatra.yyoga.net.http;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.event.LoadingEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class RequestInterceptSubscriber<T>  implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onComplete() {
        EventBus.getDefault().post(new LoadingEvent(false));
    }
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T o) {
        // A T that is not a BaseDTO throws ClassCastException here.
        BaseDTO baseObject= (BaseDTO) o;
        if (baseObject!=null){
            if (baseObject.getCode()==4001){
                PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN,null);
            }
            _onSuccess(o);
        }


    }
    public abstract void _onSuccess(T t);
}

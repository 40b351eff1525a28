/*
 * Observer that never posts a show-loading event, only a hide on completion, and ignores errors.
 * Each item is cast to BaseDTO; on code 4001 the session is ended locally and the item still goes
 * to _onSuccess.
 */
package com.lanlatra.yyoga.net.http;

import android.text.TextUtils;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.event.LoadingEvent;
import com.lanlatra.yyoga.event.NoLoginEorrorEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class RequestNotloadSubscriber<T>  implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onComplete() {
        EventBus.getDefault().post(new LoadingEvent(false));
    }
    @Override
    public void onError(Throwable e) {
        if (e!=null&&!TextUtils.isEmpty(e.getMessage())&&e.getMessage().equals("Query map contained null value for key 'fuid'.")){
        }

    }

    @Override
    public void onNext(T o) {
        BaseDTO baseObject= (BaseDTO) o;
        if (baseObject!=null){
            // On 4001 the saved phone becomes empty and the token null before NoLoginEorrorEvent
            // is posted, so the stores are already cleared when the event goes out.
            if (baseObject.getCode()==4001){
                PreUtils.putString(MyApplication.getContext(), PreUtils.SP_PHONE,"");
                PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN,null);
                EventBus.getDefault().post(new NoLoginEorrorEvent());

            }
            _onSuccess(o);
        }

    }
    public abstract void _onSuccess(T t);
}

/*
 * Wraps an Observable chain for use from an activity: failed subscriptions are retried under
 * RetryWhenNetworkException's policy, the stream ends when the activity is destroyed, work runs
 * and is disposed on the io scheduler, and results arrive on the Android main thread.
 */
package com.lanlatra.yyoga.net.transformer;

import android.content.Context;

import com.lanlatra.yyoga.net.exception.RetryWhenNetworkException;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformer<T> implements ObservableTransformer<T,T> {

    private RxAppCompatActivity context;

    public SchedulerTransformer(Context context){
        // The cast throws ClassCastException at construction if the context is not an
        // RxAppCompatActivity, so an application or service context cannot be passed here.
        this.context  = (RxAppCompatActivity) context;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
            .retryWhen(new RetryWhenNetworkException())
                .compose(context.<T>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}

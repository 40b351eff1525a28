/*
 * Function for RxJava's retryWhen: each error from the source becomes either a 500 ms timer, whose
 * emission resubscribes, or an error that ends the stream. Only ConnectException,
 * SocketTimeoutException and UnknownHostException are retried; any other error passes at once
 * without an event.
 */
package com.lanlatra.yyoga.net.exception;

import com.lanlatra.yyoga.event.NetworkErrorEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retries a request that failed for lack of network a few times, then posts NetworkErrorEvent and
 * lets the error through.
 */
public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private static final int COUNT = 3;
    private static final long DELAY_MS = 500;
    /**
     * Never reset, so the three retries are shared by every subscription using this instance; each
     * request needs its own instance.
     */
    private int retried;

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(e -> {
            boolean network = e instanceof ConnectException || e instanceof SocketTimeoutException
                    || e instanceof UnknownHostException;
            // Errors one to three each wait 500 ms and retry; the fourth network error posts
            // NetworkErrorEvent and is passed on.
            if (network && ++retried <= COUNT) {
                return Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS);
            }
            if (network) {
                EventBus.getDefault().post(new NetworkErrorEvent());
            }
            return Observable.error(e);
        });
    }
}

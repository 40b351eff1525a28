package com.lanlatra.yyoga.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.event.NoLoginEorrorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestSubscriberTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(NoLoginEorrorEvent event) {
        posted.add(event);
    }

    @Test
    public void answer4001ClearsTokenAndAsksForLogin() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "t-1");
        EventBus.getDefault().register(this);
        List<BaseDTO<String>> delivered = new ArrayList<>();
        BaseDTO<String> answer = new Gson().fromJson("{\"code\":4001,\"message\":\"token invalid\"}",
                new TypeToken<BaseDTO<String>>() { }.getType());

        new RequestSubscriber<BaseDTO<String>>(false) {
            @Override
            public void _onSuccess(BaseDTO<String> t) {
                delivered.add(t);
            }
        }.onNext(answer);
        EventBus.getDefault().unregister(this);

        assertNull(PreUtils.getToken(app));
        assertEquals(1, posted.size());
        assertEquals(1, delivered.size());
    }
}

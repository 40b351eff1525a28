/*
 * Checks how a member call with a token the server refuses ends. The test stores the token
 * "expired", builds a PayResultActivity as the request's context and registers for
 * NoLoginEorrorEvent. It then subscribes to a point-record request and waits for the answer. The
 * answer with code 4001 still reaches _onSuccess, the stored token is cleared, exactly one event
 * is posted and the request carried the app's name header.
 */
package com.lanlatra.yyoga.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.PointRecordBean;
import com.lanlatra.yyoga.event.NoLoginEorrorEvent;
import com.lanlatra.yyoga.ui.activity.PayResultActivity;
import com.lanlatra.yyoga.ui.model.PointRecordModel;
import com.lanlatra.yyoga.bean.PayResultBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class RequestSubscriberTest extends AppTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(NoLoginEorrorEvent event) {
        posted.add(event);
    }

    @Test
    public void memberCallWithoutValidTokenGets4001ClearsTokenAndAsksForLogin() {
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "expired");
        Intent intent = new Intent(app, PayResultActivity.class).putExtra("PAY_RESULT", new PayResultBean());
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // Registered after the screen is built, so only events caused by the request are counted.
        EventBus.getDefault().register(this);
        List<BaseDTO<Page<PointRecordBean>>> answers = new ArrayList<>();

        new PointRecordModel().getPointRecord(screen, 1).subscribe(new RequestSubscriber<BaseDTO<Page<PointRecordBean>>>(false) {
            @Override
            public void _onSuccess(BaseDTO<Page<PointRecordBean>> t) {
                answers.add(t);
            }
        });
        // waitFor runs the main looper until the answer is delivered, and fails after ten seconds.
        // The subscriber is unregistered before the asserts so no later event changes the count.
        waitFor(() -> !answers.isEmpty());
        EventBus.getDefault().unregister(this);

        assertEquals(4001, answers.get(0).getCode());
        assertNull(PreUtils.getToken(app));
        assertEquals(1, posted.size());
        // takeRequest returns the request the server recorded; its appname header must match the
        // app_name1 string.
        assertEquals(app.getString(R.string.app_name1), server.takeRequest().getHeader("appname"));
    }
}

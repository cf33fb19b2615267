/*
 * Checks two shared rules with plain listeners under Robolectric. The first test covers OkBus
 * delivery by event id and register/unregister order on the shared singleton. The second test
 * covers how BaseObserver turns response codes and errors into onSuccess or onFailure calls, in
 * call order.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.annotation.javassist.Bus;
import com.base.entity.HttpResponse;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules every screen rests on: event delivery to @Bus methods, and the success/failure split of server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Its method annotated with id 7 is the only entry point, so only events posted with id 7
     * should reach it.
     */
    public static class Listener {
        final List<Object> received = new ArrayList<>();

        @Bus(7)
        public void onSeven(String data) {
            received.add(data);
        }
    }

    @Test
    public void okBusDeliversToRegisteredBusMethodsUntilUnregistered() {
        Listener listener = new Listener();
        OkBus.getInstance().register(listener);
        // The id-8 event must not arrive, and the event posted after unRegister must not either,
        // leaving exactly one received item.
        OkBus.getInstance().onEvent(7, "first");
        OkBus.getInstance().onEvent(8, "other id");
        OkBus.getInstance().unRegister(listener);
        OkBus.getInstance().onEvent(7, "after");
        assertEquals(1, listener.received.size());
        assertEquals("first", listener.received.get(0));
    }

    @Test
    public void baseObserverSplitsSuccessFromFailureByCode() {
        List<String> calls = new ArrayList<>();
        // Calls are recorded in order as strings, so the assertions check both which callback ran
        // and its arguments.
        BaseObserver<String> observer = new BaseObserver<String>(null) {
            @Override
            public void onSuccess(String s) {
                calls.add("success " + s);
            }

            @Override
            public void onFailure(int code, String message) {
                calls.add("failure " + code + " " + message);
            }
        };
        HttpResponse<String> ok = new HttpResponse<>();
        // Code "0" is the success case here; code "1" with a message must arrive as failure code 1
        // carrying that message.
        ok.setCode("0");
        ok.setData("data");
        observer.onNext(ok);
        HttpResponse<String> refused = new HttpResponse<>();
        refused.setCode("1");
        refused.setMessage("账号或密码错误");
        observer.onNext(refused);
        // A transport error must also end in onFailure, with code -1 and any message, hence only
        // the prefix is checked.
        observer.onError(new IOException("offline"));

        assertEquals("success data", calls.get(0));
        assertEquals("failure 1 账号或密码错误", calls.get(1));
        assertEquals(3, calls.size());
        assertEquals(true, calls.get(2).startsWith("failure -1 "));
        assertNull(refused.getData());
    }
}

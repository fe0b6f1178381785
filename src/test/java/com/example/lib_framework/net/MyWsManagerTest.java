/*
 * Tests that a server push reaches the app as a sticky EventBus SocketEvent only when its JSON
 * code is 200. The test first logs in and waits until the store reports the user online. It then
 * pushes a refused message and a notice, and checks the event's action and raw text.
 */
package com.example.lib_framework.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MyWsManagerTest {

    @Test
    public void aPushWithCode200ReachesTheAppAsASocketEvent() {
        ApiServer server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        server.store.add(user);
        // The default EventBus lives for the whole process, so a SocketEvent left by an earlier
        // test would break the assertNull check below.
        EventBus.getDefault().removeStickyEvent(SocketEvent.class);
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> server.store.isOnline(user.id), 3000));

        assertTrue(server.push(user.id, "{\"code\":201,\"action\":\"refused\"}"));
        // An event that never arrives can't be waited for, so a fixed pause comes before the check
        // that the code-201 push was dropped.
        device.waitFor(300);
        assertNull(EventBus.getDefault().getStickyEvent(SocketEvent.class));
        assertTrue(server.push(user.id, "{\"code\":200,\"action\":\"notice\"}"));
        assertTrue(device.waitUntil(() -> EventBus.getDefault().getStickyEvent(SocketEvent.class) != null, 3000));
        SocketEvent event = EventBus.getDefault().getStickyEvent(SocketEvent.class);
        assertEquals("notice", event.getAction());
        // getText is expected to be the pushed message, unchanged.
        assertEquals("{\"code\":200,\"action\":\"notice\"}", event.getText());
    }
}

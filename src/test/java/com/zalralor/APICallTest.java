/*
 * Checks CallAPI against a running API. A good call returns the body exactly, with the space in
 * the query sent as %20, and both an error status and an unreachable host give null.
 */
package com.zalralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

public class APICallTest extends AppTestBase {

    @Test
    public void getsTheBodyWithTheTextWholeOrNullOnAnError() {
        String body = new APICall().CallAPI("?f=Getitems&limit=10&name=green tea", RuntimeEnvironment.getApplication(), false);
        assertEquals("[{\"itemID\":\"105\",\"market_id\":\"\",\"marketname\":\"\",\"name\":\"Green Tea\"}]", body);
        assertNull(new APICall().CallAPI("?f=NoSuchCall", RuntimeEnvironment.getApplication(), true));
    }

    @Test
    public void nullWhenTheServerCantBeReached() throws Exception {
        int port;
        // Port 0 takes a free port, and closing the socket leaves nothing listening there. The
        // connection is then refused, and CallAPI returns null.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("zalralor.FAdomain", "http://127.0.0.1:" + port + "/api.php");
        assertNull(new APICall().CallAPI("?f=getSettings", RuntimeEnvironment.getApplication(), true));
    }
}

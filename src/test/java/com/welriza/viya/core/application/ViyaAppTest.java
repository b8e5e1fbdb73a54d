/*
 * Checks that the application Robolectric created is the ViyaApp instance, and that the Koin setup
 * hands out a Retrofit on the url of the StubServer started before the test. After the test Koin
 * is stopped and the server shut down, so neither carries into the next test.
 */
package com.welriza.viya.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViyaAppTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void startsKoinWithRetrofitOnTheBaseUrlSetting() {
        assertSame(RuntimeEnvironment.getApplication(), ViyaApp.getInstance());
        Retrofit retrofit = KoinJavaComponent.get(Retrofit.class);
        // The base url of the Koin-built Retrofit must equal the running server's url string.
        assertEquals(server.url(), retrofit.baseUrl().toString());
        // The lazily built API service must resolve to a value once Koin has started.
        assertNotNull(ViyaApp.getInstance().getApiService().getValue());
    }
}

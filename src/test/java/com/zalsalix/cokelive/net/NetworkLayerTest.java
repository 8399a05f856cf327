/*
 * Runs a real presenter request through DataModel and Retrofit to the StandInServer, and records
 * what reaches the view. The server is started and stopped per test, because the test stops it
 * midway to simulate an unreachable server. Recorder implements the view contract and collects
 * every error and message into one list, plus the two success payloads. The test then counts
 * messages and checks that neither success callback fired.
 */
package com.zalsalix.cokelive.net;

import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.zalsalix.cokelive.contract.ICMain;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.entity.IsParentalControlModeBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PMain;
import com.zalsalix.cokelive.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The chain presenter → DataModel → NetworkHelperImpl → Retrofit → server, and back to the view. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh Recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void startServers() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServers() {
        server.stop();
    }

    @Test
    public void aRefusedSessionAndAnUnreachableServerReachTheViewAsMessages() throws Exception {
        // Sets a uid with a token the server does not accept, so the request is refused rather
        // than answered.
        SPHelper.setUid("1");
        SPHelper.setToken("not-a-session");
        new PMain(view).loadParentalControlMode();
        // The refusal arrives asynchronously, as one message.
        waitFor("the refusal", () -> !view.messages.isEmpty());

        // With the server stopped, the next request cannot connect, and its failure must become
        // the second message.
        server.stop();
        new PMain(view).getConfiguration();
        waitFor("the failure", () -> view.messages.size() == 2);
        // Neither success callback ran, so both payloads are still null.
        assertEquals(null, view.mode);
        assertEquals(null, view.config);
    }

    /**
     * Both the error text and message callbacks append to the same list, so the test counts
     * problems whichever path the presenter takes. The no-argument error and loading calls record
     * nothing.
     */
    private static class Recorder implements ICMain.View {
        final List<CharSequence> messages = new ArrayList<>();
        IsParentalControlModeBean mode;
        ConfigurationEntity config;

        @Override
        public void showParentalControlMode(IsParentalControlModeBean bean) {
            mode = bean;
        }

        @Override
        public void showConfiguration(ConfigurationEntity entity) {
            config = entity;
        }

        @Override
        public void showError(String text) {
            messages.add(text);
        }

        @Override
        public void showError() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(CharSequence message) {
            messages.add(message);
        }
    }
}

/*
 * Boots the app the way a phone's launcher would and checks the first screen for a signed-out
 * start and a saved-login start. launch asks the package manager for the launch intent, loads its
 * component class by reflection and drives that activity through setup, so the manifest's launcher
 * runs after the Application. One StandInServer is started before all tests and stopped after
 * them. Both cases read or write preferences through SPHelper. The first case also writes a
 * screenshot and prints the screen's texts.
 */
package com.zalsalix.cokelive;

import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.render;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start as a phone does it: the manifest's launcher activity, the Application first,
 * against the stand-in servers. Also the start command: it leaves a picture of the first screen in
 * target/start/first-screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Shared by both tests. It is set once in startServers and never replaced between tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started before any activity is built, so the requests made during launch have something
        // to reach.
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Returns the activity after setup has run create, start and resume. The activity may already
     * be finishing if it forwarded elsewhere, as the saved-login case expects.
     */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the package declares no launcher, and
        // getComponent would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            // Class.forName gives a Class<?>, and the launcher component is cast to an Activity
            // class. A missing class becomes an AssertionError, so the test fails instead of
            // declaring the checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutLoginShowsTheLoginScreenWithTheAgreementAndTheServersConfig() throws Exception {
        // Confirms that Robolectric created the manifest's Application class and not a default
        // one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CokeLiveApplication);
        FragmentActivity login = (FragmentActivity) launch();

        // The config arrives asynchronously. The test waits until the chat server address in
        // preferences equals the StandInServer's, and only then checks the dialog and the
        // database.
        waitFor("the config from the server", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        DialogFragment agreement = fragment(login, DialogFragment.class);
        assertTrue("the agreement dialog", agreement != null && agreement.getDialog().isShowing());
        assertTrue(visibleTexts(window(agreement.getDialog())).contains("同意"));
        // A non-empty result shows that the room classes from the server were written to the local
        // database during the start.
        assertTrue("the room classes stored", !DbHelper.queryLiveClazz().isEmpty());

        View screen = window(login);
        // The path is relative, so the file lands under the working directory of the test run.
        File png = new File("target/start/first-screen.png");
        render(screen, png);
        System.out.println("first screen: " + png.getAbsolutePath());
        System.out.println("texts: " + visibleTexts(screen));
        System.out.println("dialog: " + visibleTexts(window(agreement.getDialog())));
    }

    @Test
    public void withASavedLoginGoesToTheMainTabs() throws Exception {
        // Only a token is set before launch. The test shows that this is enough for the launcher
        // to forward to MainActivity.
        SPHelper.setToken("saved-token");
        Activity login = launch();
        // MainActivity must be the next started screen, and the launcher activity must finish
        // itself rather than stay underneath.
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
    }
}

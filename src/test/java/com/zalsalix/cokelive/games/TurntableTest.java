/*
 * Opens the turntable screen through ActivityHelper and waits until its rules text lists the
 * prizes. A spin is then checked against that text: the balance must drop by the price named in
 * the rules, and the prize named in the winning toast must be one listed there. The second test
 * draws through the model instead of the wheel, then opens the prize list from the turntable
 * screen. Each test signs in its own user on the class's shared server.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.diamonds;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.TurntableActivity;
import com.zalsalix.cokelive.view.activity.live.TurntableMyPrizeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs: the lucky turntable (a spin costs diamonds and wins a prize from its list) and my turntable prizes. */
@RunWith(RobolectricTestRunner.class)
public class TurntableTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static TurntableActivity open() throws InterruptedException {
        // The screen is started from the application context, and follow() then yields the started
        // TurntableActivity.
        ActivityHelper.getInstance().openTurntable(RuntimeEnvironment.getApplication(), "0");
        TurntableActivity screen = follow(TurntableActivity.class);
        // The rules are filled in from the server; once "奖品：" shows, the prize list is in and
        // later reads of tv_rule see the whole list.
        waitFor("the prizes", () -> text(screen, R.id.tv_rule).contains("奖品："));
        return screen;
    }

    @Test
    public void aSpinCostsItsDiamondsAndWinsAPrizeFromTheWheel() throws Exception {
        GameSupport.signInWithDiamonds(server, "13810000021", "10");
        long before = diamonds();
        TurntableActivity screen = open();
        String rule = text(screen, R.id.tv_rule);
        // The price in the rules, 20, is the drop in diamonds the next wait expects.
        assertTrue(rule, rule.startsWith("每次抽奖消耗 20 钻石"));

        click(screen.findViewById(R.id.btn_lottery));
        // The balance drops when the draw is charged, before the wheel has finished turning.
        waitFor("the draw", () -> diamonds() == before - 20);
        waitFor("the wheel to stop", () -> {
            // The wheel's animation runs on the main looper's clock, so each poll advances it 500
            // ms until it stops and the winning toast appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return String.valueOf(toastText()).startsWith("恭喜获得 ");
        });
        // "恭喜获得 " is five characters (four plus a space), so a toast of "恭喜获得 " followed by a
        // prize name yields just that name.
        String won = toastText().substring(5);
        // Each prize sits on its own line of the rules as its name followed by "（价值", so the prize
        // must match a whole listed name and not merely part of one.
        assertTrue(won, rule.contains("\n" + won + "（价值"));
    }

    @Test
    public void myPrizesListTheTurntablesWins() throws Exception {
        GameSupport.signInWithDiamonds(server, "13810000022", "10");
        // One draw through the model, with the prize's name taken from the server's answer.
        String prize = model().dialRaffle("1").blockingFirst().getData().getInfo().getGiftName();
        TurntableActivity screen = open();

        click(screen.findViewById(R.id.tv_my_prize));
        TurntableMyPrizeActivity mine = follow(TurntableMyPrizeActivity.class);
        waitFor("my prize", () -> visibleTexts(window(mine)).contains("获得" + prize));
        // Each prize row shows the cost of the draw, the same 20 diamonds as the spin.
        assertTrue(visibleTexts(window(mine)).contains("消耗20钻石"));
    }
}

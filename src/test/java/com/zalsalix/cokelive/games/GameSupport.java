/*
 * Shared setup for the game tests. Each helper signs in with a phone, which leaves the app signed
 * in as that user, then creates a room or recharges through the server.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.topUp;

import com.zalsalix.cokelive.standin.StandInServer;

/** What the game and side-screen tests share: a signed-in user with a room or with diamonds. */
final class GameSupport {

    private GameSupport() {
    }

    /** Signs in and creates the user's room through the server; returns the room id. */
    static String signInWithRoom(StandInServer server, String phone) throws InterruptedException {
        // The room name takes the phone's digits from index 7 on; for example, "13810000071" gives
        // "房间0071".
        return createRoom(server, signIn(server, phone), "房间" + phone.substring(7), "", "1");
    }

    /** Signs in and pays a recharge of the yuan. */
    static void signInWithDiamonds(StandInServer server, String phone, String yuan) throws InterruptedException {
        // The recharge goes to the account that signIn has just returned.
        topUp(server, signIn(server, phone), yuan);
    }
}

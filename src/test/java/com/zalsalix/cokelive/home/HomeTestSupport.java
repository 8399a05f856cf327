/*
 * Two helpers for the home and messages tests, one for server data and one for taps. named makes
 * another user through otherUser and then changes its profile with a Login.set_user_info call.
 * rowToTap waits for a row and gives click() a detached View that stands for it; that view's
 * performClick finds the real row, or a child of it, only when the tap happens.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;

/** What the home and messages tests share: a named user on the server, a row of a list to tap. */
final class HomeTestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private HomeTestSupport() {
    }

    /** Another user (signed in on the server only) with the nickname. */
    static LoginBean named(StandInServer server, String phone, String nickname) {
        LoginBean user = otherUser(server, phone);
        // The other profile fields are sent empty, with sex "1"; the tests read back only the
        // nickname.
        call(server, user, "Login.set_user_info", "province", "", "nickname", nickname, "real_name", "", "sex", "1");
        return user;
    }

    /**
     * The row showing the text (or its child with the id, 0 for the row), for click(): the list is
     * laid out again right at the tap, since the screen's own layout may have moved its rows meanwhile.
     */
    static View rowToTap(RecyclerView list, String text, int childId) throws InterruptedException {
        // Fails through waitFor if the text never shows, so callers get a row that was visible at
        // least once.
        waitFor(text + " in the list", () -> row(list, text) != null);
        // This view belongs to no layout; its only job is to turn click() into a fresh row()
        // lookup, so a row recycled or moved between the wait and the tap is still found.
        return new View(list.getContext()) {
            @Override
            public boolean performClick() {
                View row = row(list, text);
                // Gives false when the row has gone; childId 0 clicks the row itself, and any
                // other id clicks that child, such as R.id.cl_user.
                return row != null && (childId == 0 ? row : row.findViewById(childId)).performClick();
            }
        };
    }

    static View rowToTap(RecyclerView list, String text) throws InterruptedException {
        return rowToTap(list, text, 0);
    }
}

// Stand-in for the EaseUI library's com.hyphenate.easeui.utils.EaseCommonUtils: the helpers the app calls.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

public class EaseCommonUtils {

    /**
     * Sets the letter a contact list sorts the user under: the first letter of the nickname, or
     * "#" when it does not start with a Latin letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (name != null && !name.isEmpty()) {
            char first = Character.toUpperCase(name.charAt(0));
            if (first >= 'A' && first <= 'Z') letter = String.valueOf(first).toUpperCase(Locale.ROOT);
        }
        user.setInitialLetter(letter);
    }
}

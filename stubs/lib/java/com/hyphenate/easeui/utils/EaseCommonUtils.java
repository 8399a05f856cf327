// Stand-in for the EaseUI library's com.hyphenate.easeui.utils.EaseCommonUtils: the helpers the app calls.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    /** The letter a contact list sorts the user under: no list here reads it. */
    public static void setUserInitialLetter(EaseUser user) {
    }
}

/*
 * Turns Chinese text into lowercase, toneless pinyin one character at a time, using pinyin4j.
 */
package com.zalsalix.cokelive.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（好友列表按首字母排序用）
 */
public class Cn2Spell {

    private Cn2Spell() {
    }

    /**
     * 汉字转全拼（小写、无声调），非汉字原样保留；多音字取第一个读音
     *
     * @return 拼音，参数为空时为 ""
     */
    public static String getPinYin(String text) {
        if (text == null) return "";
        // The format is rebuilt on every call, and WITH_V writes the ü vowel as the letter v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spells = null;
            try {
                spells = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // Characters with no reading, such as digits or Latin letters, come back null and are
            // kept as they are. A character with several readings takes the first, so "ab中" gives
            // "abzhong".
            if (spells != null && spells.length > 0) builder.append(spells[0]);
            else builder.append(c);
        }
        return builder.toString();
    }
}

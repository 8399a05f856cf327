package com.zalsalix.cokelive.util;

public class InputUtil {

    /**
     * 校验输入
     * @param input 输入内容
     * @return true:安全的,false:不安全
     */
    public static boolean isSafeInput (String input){
        String regex=".*script.*|.*cookie.*|.*expression.*|.*JavaScript.*";
        return !input.matches(regex);
    }
}

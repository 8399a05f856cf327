/*
 * Holds four int codes for a user's controls and turns each one into a boolean. isTopMic() and
 * isHaveSetAdminBtn() test for 1, while isSetAdmin() and isShutUp() test for 2. Any other value,
 * such as 0, reads as false.
 */
package com.zalsalix.cokelive.entity;

public class MgrButtonEntity {
    private  int isMicrophone;      //是否上麦
    private int isAdminButton; //是否拥有管理员按钮
    private int setAdmin;           //1：普通播放器 2：管理员播放器
    private int setShutup;          //1：正常状态 2：被禁言状态

    /**
     * All four arguments are ints, so passing them in the wrong order still compiles. The order
     * must stay microphone, admin button, admin, shut-up.
     */
    public MgrButtonEntity( int isMicrophone, int isAdminButton, int setAdmin, int setShutup ) {
        this.isMicrophone = isMicrophone;
        this.isAdminButton = isAdminButton;
        this.setAdmin = setAdmin;
        this.setShutup = setShutup;
    }

    public int getIsMicrophone() {
        return isMicrophone;
    }

    public void setIsMicrophone( int isMicrophone ) {
        this.isMicrophone = isMicrophone;
    }

    public int getIsAdminButton() {
        return isAdminButton;
    }

    public void setIsAdminButton( int isAdminButton ) {
        this.isAdminButton = isAdminButton;
    }

    public int getSetAdmin() {
        return setAdmin;
    }

    public void setSetAdmin( int setAdmin ) {
        this.setAdmin = setAdmin;
    }

    public int getSetShutup() {
        return setShutup;
    }

    public void setSetShutup( int setShutup ) {
        this.setShutup = setShutup;
    }

    public boolean isHaveSetAdminBtn(){
        return isAdminButton == 1;
    }

    /**
     * setAdmin 2 gives true, while 1 or any other value gives false.
     */
    public boolean isSetAdmin(){
        return setAdmin == 2;
    }

    /**
     * setShutup 2 gives true, while 1 or any other value gives false.
     */
    public boolean isShutUp(){
        return setShutup == 2;
    }

    public boolean isTopMic(){
        return isMicrophone == 1;
    }
}

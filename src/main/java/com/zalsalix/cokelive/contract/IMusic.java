package com.zalsalix.cokelive.contract;

/**
 * Playback control interface; it does not extend the presenter contracts.
 */
public interface IMusic {

    /**
     * Plays the given url and passes the id alongside it.
     */
    void playMusic(String url, int id);

    void release();

    void pause();

    void previous();

    void selectMusic(int position);

    void next();

    void setProgress(int progress);

    void switchTo(int progress);
}

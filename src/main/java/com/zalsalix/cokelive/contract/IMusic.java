package com.zalsalix.cokelive.contract;

/**
 * Playback control interface; it does not extend the presenter contracts.
 */
public interface IMusic {

    /**
     * The music dialog's remove confirm: the song's id and its row (removeIndex).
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

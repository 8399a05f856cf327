/*
 * Timer task that, on every tick, asks its NetWorkSpeedUtils to sample traffic and post a new
 * speed.
 */
package com.zalsalix.cokelive.util;

import java.util.TimerTask;

class NetWorkSpeedUtils$1 extends TimerTask {
    NetWorkSpeedUtils speedUtils;
    
    @Override
    public void run() {
        speedUtils.updateNetSpeed();
    }
}

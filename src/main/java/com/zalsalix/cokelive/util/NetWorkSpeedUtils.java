/*
 * Measures download speed between successive updateNetSpeed calls and posts it as text to the
 * supplied Handler. Each call reads cumulative received kilobytes, divides the change by elapsed
 * time, then stores both readings for the next call.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class NetWorkSpeedUtils {
    private Context context;
    private Handler handler;
    /**
     * Readings from the previous call; both start at zero.
     */
    private long lastTimeMillis;
    private long lastRxKb;

    public NetWorkSpeedUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
    
    final void updateNetSpeed(){
        long nowTotalRxKb = getTotalRxKb();
        long nowTotalTimeMillis = System.currentTimeMillis();
        // KB delta times 1000 over elapsed milliseconds gives whole KB per second; the next line
        // derives one decimal digit from the remainder.
        long speed = ((nowTotalRxKb - lastRxKb) * 1000 / (nowTotalTimeMillis - lastTimeMillis));//毫秒转换
        long speed1 = ((nowTotalRxKb - lastRxKb) * 1000 % (nowTotalTimeMillis - lastTimeMillis)) * 10 / (nowTotalTimeMillis - lastTimeMillis);//毫秒转换
        lastTimeMillis = nowTotalTimeMillis;
        lastRxKb = nowTotalRxKb;
    
        Message msg = handler.obtainMessage();
        msg.what = 1000;
        // For example, 1536 KB/s becomes 1 and (512*10/1024)=5, giving "1.5 MB/S".
        if(speed >= 1024){
            speed1 = (speed % 1024) * 10 / 1024;
            speed = speed / 1024 ;
            msg.obj =speed+"."+speed1+" MB/S";
        }else {
            msg.obj = speed+"."+speed1 + " KB/S";
        }
        Log.e("TAGSSSS",msg.obj+"");
        handler.sendMessage(msg);
    }
    /**
     * 获取当前下载的流量
     * @return 返回下载的流量（KB）
     */
    private long getTotalRxKb(){
        // Returns 0 when per-app statistics are unsupported, otherwise device-wide received bytes
        // in KB.
        return  TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);   //转为KB
    }
}

/*
 * Runs a thread that prepares a Looper and then blocks in its message loop until that looper
 * quits.
 */
package com.kevin.healthweightloss.util;

import android.os.Looper;

/**
 * 不断执行的线程
 */
class CrashLooperThread extends Thread {
    final CrashHandler crashHandler;
    
    CrashLooperThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }
    
    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}

/*
 * Replaces the process's default uncaught-exception handler so a crash is recorded before the app
 * dies. init stores the context and the previous handler. On a crash, uncaughtException calls
 * handleException, which starts a looper thread, gathers package and Build fields into deviceInfo
 * and writes them with the stack trace to crash.log on external storage. A non-null throwable
 * always ends in a three-second pause and a killed process; only a null throwable with a saved
 * previous handler goes to that handler.
 */
package com.kevin.healthweightloss.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 捕获崩溃信息报告
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly, so every caller of getInstance gets the same handler, map and formatter.
     */
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    /**
     * Maps field names to values; entries persist between crashes and are overwritten key by key
     * on each collection.
     */
    private Map deviceInfo = new HashMap();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    
    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }
    
    /**
     * path must end with a separator because the file name is appended directly; mkdirs and
     * createNewFile failures are not reported, and the File is returned either way.
     */
    private File createFile(String path, String fileName) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        
        path = path + fileName;
        file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return file;
    }

    /**
     * 自定义错误处理，收集错误信息，发送错误报告等操作均可在这里完成
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        
        new CrashLooperThread(this).start();
        
        // 收集设备信息
        collectDeviceInfo(this.context);
        
        // 保存错误报告到文件
        buildCrashReport(ex);
        
        return true;
    }
    
    private String buildCrashReport(Throwable ex) {
        String fileName = null;
        StringBuffer sb = new StringBuffer();
        for (Map.Entry entry : (Set<Map.Entry>) deviceInfo.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable throwable = ex.getCause();
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = this.dateFormat.format(new Date());
            fileName = "crash-" + time + "-" + timestamp + ".log";
            
            // 如果sd卡存在，那么保存到sd卡的目录下
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/ETLoseWeight/Log/";
                sb.append("crash-time:" + time).append("\n");
                sb.append("crash-timestamp:" + timestamp).append("\n");
                sb.append("-----------------------------------------------------").append("\n\n");
                // All reports append to one file, each ending with its time, timestamp and a
                // dashed separator line.
                fileName = "crash.log"; // 保存在一个日志文件里
                
                File file = createFile(path, fileName);
                FileWriter fileWriter = new FileWriter(file, true);
                
                // 限制10M，如果超出了那么覆盖之前的
                if (file.length() >= 1024 * 1024 * 10) {
                    fileWriter.close();
                    fileWriter = new FileWriter(file, false);
                }
                
                try {
                    fileWriter.write(sb.toString());
                } finally {
                    fileWriter.close();
                }
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
            fileName = null;
        }
        return fileName;
    }
    

    public void init(Context context) {
        this.context = context;
        
        // 保存默认处理程序，并将自己设为默认处理程序
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    /**
     * 收集程序崩溃的设备信息
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }
        
        // Build's static fields are read by reflection with a null receiver; a field whose value
        // is null or unreadable throws and is logged, and the other fields are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }
    }
    
    /**
     * 处理异常
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (!handleException(e) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            try {
                // Blocks the crashing thread for 3000 ms, then kills the process by its own pid
                // and exits the VM with status 1.
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                Log.e("CrashHandler", "error : ", e1);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

}

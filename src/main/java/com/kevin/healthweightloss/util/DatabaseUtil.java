/*
 * Prepares the app's database file and provides small shared helpers for toasts and for closing
 * resources. initDatabase points dbDirectory at the platform's database folder. Only when
 * etloseweight.db is absent there does it create the file and overwrite it with the copy bundled
 * in the assets. The other static fields hold the single Toast that showToast reuses.
 */
package com.kevin.healthweightloss.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库工具类
 */
public class DatabaseUtil {
    private static Context appContext = null;
    private static Toast toast = null;
    
    /**
     * Set by initDatabase to the folder of context.getDatabasePath, where DatabaseHelper opens the
     * same file name.
     */
    private static String dbDirectory = "/data/data/com.kevin.healthweightloss/databases/";
    private static String dbFileName = "etloseweight.db";

    /**
     * 初始化数据库文件
     * @param context 上下文
     */
    public static void initDatabase(Context context) throws IOException {
        // Must precede the existence check, since databaseExists and the copy both build their
        // paths from dbDirectory.
        dbDirectory = context.getDatabasePath(dbFileName).getParent() + "/";
        if (!databaseExists()) {
            SQLiteDatabase db = null;
            try {
                File file = new File(dbDirectory);
                if (!file.exists()) {
                    file.mkdirs();
                }
                
                file = new File(dbDirectory + dbFileName);
                if (file.exists()) {
                    file.delete();
                }
                
                // Opening creates an empty database file at the path, which copyDatabaseFromAssets
                // then overwrites.
                db = SQLiteDatabase.openOrCreateDatabase(file, null);
                
                copyDatabaseFromAssets(context);
            } catch (IOException e) {
                // An IOException from the copy becomes an Error; the finally block still closes
                // the opened database.
                throw new Error("fail to create database!");
            } finally {
                closeQuietly(null, db);
            }
        }
    }
    
    /**
     * 显示提示
     * @param context 上下文
     * @param message 提示信息
     */
    public static void showToast(Context context, String message) {
        // With the same context the existing Toast is cancelled and its text replaced, so quick
        // calls show only the latest message instead of queueing.
        if (appContext == context) {
            toast.cancel();
            toast.setText(message);
        } else {
            appContext = context;
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        
        toast.show();
    }
    
    /**
     * 关闭数据库连接
     */
    public static void closeQuietly(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) {
            cursor.close();
        }
        
        if (db != null) {
            db.close();
        }
    }
    
    /**
     * 判断数据库文件是否存在
     */
    private static boolean databaseExists() {
        File file = new File(dbDirectory + dbFileName);
        return file.exists();
    }
    
    private static void copyDatabaseFromAssets(Context context) throws IOException {
        InputStream is = context.getAssets().open(dbFileName);
        String filePath = dbDirectory + dbFileName;
        OutputStream os = new FileOutputStream(filePath);
        
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        
        os.flush();
        os.close();
        is.close();
    }
}

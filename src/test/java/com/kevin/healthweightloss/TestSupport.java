/*
 * Shared Robolectric helpers: finding a screen's list, clicking rows and then draining the main
 * looper, reading a chapter's favourite flag straight from the database, and catching System.exit
 * calls.
 */
package com.kevin.healthweightloss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.kevin.healthweightloss.util.DatabaseHelper;

import java.security.Permission;

import static org.robolectric.Shadows.shadowOf;

/** Helpers the tests share. */
public class TestSupport {

    public static ListView list(Activity activity) {
        // Screens keep their list under the framework list id; returns null if there is none.
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /** Clicks a row the way a tap on it ends, through the list's own click path. */
    public static void click(ListView list, int position) {
        // Passes a null view and uses the position as the id, so listeners that read the row view
        // get null.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Picks an item of a dialog made by ListDialogBuilder. */
    public static void choose(Dialog dialog, int position) {
        click((ListView) dialog.findViewById(R.id.dialogListView), position);
    }

    public static void idle() {
        // Runs everything queued on the main looper, so work posted by a click is finished before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chapterfavorite column of one chapter row. */
    public static String favorite(Context context, int chapterId) {
        Cursor cursor = DatabaseHelper.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT chapterfavorite FROM loseweightchapter WHERE _id=?", new String[] { "" + chapterId });
        // Assumes the row exists: with no matching id the cursor is empty and getString throws.
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /** Runs the action with System.exit refused; returns the status it asked for, or null. */
    public static Integer exitStatus(Runnable action) {
        final Integer[] status = { null };
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is refused while this manager is
            // installed.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds the action; the catch below swallows it, so
                // exit(0) makes this method return 0.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
        } finally {
            // Removes the manager even if the action throws something else, so later code can exit
            // normally.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}

/*
 * Gathers static helpers the screens share: two calls into the app wall library, only one of which
 * keeps the returned view, and a pair of methods that write and read boolean flags in one private
 * preferences file.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

/**
 * App-wall glue shared by the screens, the folder the editor saves to, and the flags the screens
 * keep in SharedPreferences.
 */
public class PhotoEditor_Ads {

    /*FOLDER UNDER EXTERNAL STORAGE THAT THE EDITOR SAVES TO*/
    public static String folder_name = "Jewellary_Images";

    /*THE APP WALL'S VIEW THAT THE EXIT SCREEN SHOWS*/
    public static View exit;

    /**
     * Both flag methods open this same file, so a flag written by firstshare is what lastshare
     * reads back.
     */
    private static final String PREFERENCES = "PhotoEditor_Ads";

    /**
     * Fetches the start app wall, so that the library has its apps ready.
     */
    public static void StartAppWall(Activity activity) {
        new MobMatrixAppWall().getAppWallView(activity);
    }

    /**
     * Fetches the exit app wall and keeps its view in exit.
     */
    public static void ExitAppWall(Activity activity) {
        exit = new MobMatrixAppWall().getAppWallView(activity);
    }

    public void firstshare(Context context, String key, boolean value) {
        // apply writes to disk in the background, but a read right after in the same process
        // already sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public boolean lastshare(Context context, String key) {
        // A key that was never written reads as false.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}

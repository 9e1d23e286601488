// Stand-in for MagicViews, which no registry serves: keeps the assets folder that fonts are read from.
package com.ivankocijan.magicviews;

import android.content.Context;

public class MagicViews {

    private static String fontFolderPath;

    public static void setFontFolderPath(Context context, String path) {
        fontFolderPath = path;
    }
}

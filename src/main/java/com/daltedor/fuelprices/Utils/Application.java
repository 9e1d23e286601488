/*
 * Sets app-wide state at process start: LocaleHelper with "ar", Firebase disk persistence, which
 * must be enabled before any other database use, and the MagicViews font folder.
 */
package com.daltedor.fuelprices.Utils;

import com.google.firebase.database.FirebaseDatabase;
import com.ivankocijan.magicviews.MagicViews;

public class    Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleHelper.onCreate(this, "ar");
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        MagicViews.setFontFolderPath(this, "fonts");

    }
}

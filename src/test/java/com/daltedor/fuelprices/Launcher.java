/*
 * Runs MainActivity under Robolectric with native graphics, so drawing the window yields real
 * pixels. It dumps what the screen shows as text, saves a PNG of it, switches the language through
 * the options menu and dumps again. MainActivityTest also uses screen and switchLanguage and
 * asserts on the text they return. start itself asserts nothing and fails only if something
 * throws.
 */
package com.daltedor.fuelprices;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Starts the app under Robolectric on the database file -Ddatabase=FILE (default stubs/database.json),
 * prints what the screen shows, writes a screenshot to target/screen.png, then chooses the menu item
 * that switches the language and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start, resume and visible. The prices arrive
        // through a message posted to the main looper, so they appear only once screen idles it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.print(screen(controller.get()));
        View window = controller.get().getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so the window must already have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream fails unless a target folder exists in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("menu item chosen: " + switchLanguage(controller));
        System.out.print(screen(controller.get()));
    }

    /** Chooses the action bar's menu item and lets the activity be recreated; returns the item's title. */
    static CharSequence switchLanguage(ActivityController<MainActivity> controller) {
        // The menu is built before the switch, so its item title is resolved in the language being
        // left, for example "English" while the screen is in Arabic.
        RoboMenu menu = new RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        controller.get().onOptionsItemSelected(menu.getItem(0));
        // Lets the recreation and the new activity's posted data delivery run before the caller
        // reads the screen.
        shadowOf(controller.get().getMainLooper()).idle();
        return menu.getItem(0).getTitle();
    }

    /** The title, each table row's texts, the chart's lines and axes, and the last message. */
    static String screen(MainActivity activity) {
        // Runs posted work first, such as onDataChange and the fragment transaction it commits, so
        // the rows and chart are present.
        shadowOf(activity.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("title: " + activity.getTitle() + "\n");
        RecyclerView table = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < table.getChildCount(); i++) {
            // Each child is taken to be a row whose children are all TextViews. Only rows
            // currently attached to the RecyclerView are read.
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            out.append("row:");
            for (int j = 0; j < row.getChildCount(); j++) {
                out.append(' ').append(((TextView) row.getChildAt(j)).getText());
            }
            out.append('\n');
        }
        LineChartView chart = activity.findViewById(R.id.chart);
        // The chart view is absent when no data has arrived, as after a read error; only the title
        // and message are printed then.
        if (chart != null) {
            LineChartData data = chart.getLineChartData();
            for (Line line : data.getLines()) {
                out.append("line:");
                for (PointValue point : line.getValues()) {
                    out.append(" (").append(point.getX()).append(", ").append(point.getY()).append(')');
                }
                out.append('\n');
            }
            out.append("x labels:");
            for (AxisValue value : data.getAxisXBottom().getValues()) {
                out.append(' ').append(value.getLabelAsChars());
            }
            out.append("\ny axis: ").append(data.getAxisYLeft().getName())
                    .append("\nviewport: ").append(chart.getCurrentViewport()).append('\n');
        }
        // Prints "message: null" when no toast has been shown.
        return out.append("message: ").append(ShadowToast.getTextOfLatestToast()).append('\n').toString();
    }
}

/*
 * Each test writes a JSON database to a temporary file, points the "database" system property at
 * it and starts MainActivity. It then checks the text that Launcher.screen builds from the title,
 * table rows, chart lines, axes and last toast. Months are listed newest first, so the tests can
 * see the table keep that order while the chart reverses it. After each test the FirebaseDatabase
 * singleton is cleared by reflection and the property is removed, so the next test reads its own
 * file.
 */
package com.daltedor.fuelprices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * All prices are written as JSON strings. pSpecial and iplus are fixed at 2.5 and 2.7, so
     * those two chart lines are flat in every test.
     */
    private static String month(String ar, String en, String pSuper, String dizel) {
        return "{\"month\":\"" + ar + "\",\"en_Month\":\"" + en + "\",\"pSuper\":\"" + pSuper
                + "\",\"pSpecial\":\"2.5\",\"iplus\":\"2.7\",\"dizel\":\"" + dizel + "\"}";
    }

    private ActivityController<MainActivity> start(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The file is read when MainActivity registers its listener during setup, so the property
        // must be set before setup runs.
        System.setProperty("database", file.getPath());
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private ActivityController<MainActivity> startTwoMonths() throws Exception {
        return start("{\"prices\":[" + month("فبراير", "February", "2.2", "1.7") + ","
                + month("يناير", "January", "2.1", "1.6") + "]}");
    }

    /** Each test is a new process for the app: a new Application, so a new database instance. */
    @After
    public void newProcess() throws Exception {
        // Throws NoSuchFieldException if FirebaseDatabase has no declared field of exactly this
        // name.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.clearProperty("database");
    }

    @Test
    public void startsInArabicWithTheTableNewestFirst() throws Exception {
        String screen = Launcher.screen(startTwoMonths().get());
        assertTrue(screen, screen.startsWith("title: أسعار الوقود\n"
                + "row: فبراير 2.2 2.5 2.7 1.7\nrow: يناير 2.1 2.5 2.7 1.6\n"));
        assertTrue(screen, screen.endsWith("message: null\n"));
    }

    @Test
    public void chartsTheFourPricesOldestFirst() throws Exception {
        String screen = Launcher.screen(startTwoMonths().get());
        // January sits at x 0 and February at x 1. The super line rises from 2.1 to 2.2 and the
        // diesel line from 1.6 to 1.7.
        assertTrue(screen, screen.contains("line: (0.0, 2.1) (1.0, 2.2)\nline: (0.0, 2.5) (1.0, 2.5)\n"
                + "line: (0.0, 2.7) (1.0, 2.7)\nline: (0.0, 1.6) (1.0, 1.7)\nx labels: يناير فبراير\ny axis: السعر\n"
                + "viewport: Viewport [left=0.0, top=4.0, right=1.0, bottom=1.0]\n"));
        // With a single month each line has one point; the diesel line, which comes last, is the
        // one checked.
        screen = Launcher.screen(start("{\"prices\":[" + month("يناير", "January", "2.1", "1.6") + "]}").get());
        assertTrue(screen, screen.contains("line: (0.0, 1.6)\nx labels: يناير\n"));
    }

    @Test
    public void menuSwitchesTheLanguageAndKeepsIt() throws Exception {
        ActivityController<MainActivity> controller = startTwoMonths();
        // The returned title was resolved before the switch, so it names the language being
        // switched to.
        assertEquals("English", Launcher.switchLanguage(controller));
        String screen = Launcher.screen(controller.get());
        assertTrue(screen, screen.startsWith("title: Fuel prices\nrow: February 2.2"));
        assertTrue(screen, screen.contains("x labels: January February\ny axis: Price\n"));

        // A fresh activity reads the saved preference, so English persists without any menu
        // choice.
        screen = Launcher.screen(Robolectric.setupActivity(MainActivity.class));
        assertTrue(screen, screen.startsWith("title: Fuel prices\nrow: February 2.2"));

        assertEquals("العربية", Launcher.switchLanguage(controller));
        screen = Launcher.screen(controller.get());
        assertTrue(screen, screen.startsWith("title: أسعار الوقود\nrow: فبراير 2.2"));
    }

    @Test
    public void unreadableDatabaseShowsTheErrorAndNoPrices() throws Exception {
        // The truncated JSON makes parsing throw, and the error text begins with the exception's
        // class name. No rows or chart lines are expected.
        String screen = Launcher.screen(start("{\"prices\": [").get());
        assertTrue(screen, screen.startsWith("title: أسعار الوقود\nmessage: org.json.JSONException"));
    }
}

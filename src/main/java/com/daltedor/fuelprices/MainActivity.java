/*
 * Reads every child of the "prices" node into a list of OilPrice, in the order the database hands
 * them, each time the node changes. It then swaps in a new RVAdapter for the table and a new
 * chartFragment for the chart container. A read error only shows a toast, so a screen already
 * filled keeps its rows and chart. The language saved by LocaleHelper is applied in onCreate
 * before the layout is inflated; the one menu item flips it between Arabic and English and
 * recreates the activity, which reads the prices again.
 */
package com.daltedor.fuelprices;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedor.fuelprices.Model.OilPrice;
import com.daltedor.fuelprices.Model.RVAdapter;
import com.daltedor.fuelprices.Utils.LocaleHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the monthly prices from the database, newest first, into the price table and the chart.
 */
public class MainActivity extends Activity implements ValueEventListener {

    /**
     * Each update assigns a new list rather than clearing the old one. The field stays null until
     * the first update arrives.
     */
    public static List<OilPrice> oilPriceList;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored: a restored chartFragment would plot before the prices are
        // loaded, and would keep its chart in the layout where the new one looks its chart up.
        super.onCreate(null);
        // Must run before setTitle and setContentView, which resolve strings from the resources
        // this reconfigures. On a first start it also saves the device language, because setLocale
        // always writes what it applies.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
        setTitle(R.string.app_name);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FirebaseDatabase.getInstance().getReference("prices").addValueEventListener(this);
    }

    public boolean isLangEn() {
        // Any code other than "en" counts as not English, including the device default when
        // nothing is saved.
        return LocaleHelper.getLanguage(this).equals("en");
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        oilPriceList = new ArrayList<>();
        for (DataSnapshot month : snapshot.getChildren()) {
            oilPriceList.add(month.getValue(OilPrice.class));
        }
        recyclerView.setAdapter(new RVAdapter(oilPriceList, findViewById(R.id.tableLayout), this));
        // Uses replace, not add, so repeated updates leave a single chart fragment in the
        // container.
        getFragmentManager().beginTransaction().replace(R.id.chartContainer, new chartFragment()).commit();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The toast is the only reaction, so the table and chart keep whatever they showed before.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.switch_language);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "en" goes to "ar" and anything else goes to "en". recreate then runs onCreate again,
        // which reapplies the saved choice and inflates the layout in the new language.
        LocaleHelper.setLocale(this, isLangEn() ? "ar" : "en");
        recreate();
        return true;
    }
}

/*
 * A Fragment that only inflates fragment_price_table into its container without attaching it
 * there.
 */
package com.daltedor.fuelprices;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class priceTable extends Fragment {



    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public priceTable() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_price_table, container, false);

    }


}

/*
 * Binds a list of OilPrice records to RecyclerView rows, one row per record, each inflated from
 * cardlayoutrow. Each view holder looks up its five TextViews once, and onBindViewHolder only
 * copies text into them. The month label is chosen per bind from the host's language flag, so the
 * Context passed in must be a MainActivity. The list sits in a static field, so building another
 * adapter replaces the list that every instance reads.
 */
package com.daltedor.fuelprices.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltedor.fuelprices.MainActivity;
import com.daltedor.fuelprices.R;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.msgViewHolder>{

    public static class msgViewHolder extends RecyclerView.ViewHolder {


        TextView txtMonth,txtSuper,txtSpecial, txtPlus, txtDizel;





        msgViewHolder(View itemView) {
            super(itemView);


            txtMonth = itemView.findViewById(R.id.textViewType);
            txtSuper = itemView.findViewById(R.id.textViewSuper);
            txtSpecial = itemView.findViewById(R.id.textViewSpecial);
            txtPlus = itemView.findViewById(R.id.textViewplus);
            txtDizel = itemView.findViewById(R.id.textViewdizel);




        }
    }

    /**
     * Static, so the last constructor call decides the list for all adapters; it must not be null,
     * or getItemCount throws.
     */
    static List<OilPrice> oilPriceList;
    TableLayout TL;
    Context con;

    public RVAdapter(List<OilPrice> oilPriceList, TableLayout TL, Context con) {
        this.oilPriceList = oilPriceList;
        this.con = con;
        this.TL = TL;

    }

    @Override
    public int getItemCount() {


        return oilPriceList.size();
    }
    @Override
    public msgViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent is
        // passed so the layout params from XML still apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardlayoutrow, viewGroup, false);
        return new msgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(msgViewHolder msgViewHolder, int i) {
        // Throws ClassCastException if the adapter was built with a Context that is not a
        // MainActivity.
        if(!((MainActivity)con).isLangEn()){

            msgViewHolder.txtMonth.setText(oilPriceList.get(i).getMonth());

        }else {
            msgViewHolder.txtMonth.setText(oilPriceList.get(i).getEn_Month());

        }

        // Appending "" turns a null price into the text "null" instead of passing null to setText.
        msgViewHolder.txtSuper.setText(oilPriceList.get(i).getpSuper()+"");
        msgViewHolder.txtSpecial.setText(oilPriceList.get(i).getpSpecial()+"");
        msgViewHolder.txtPlus.setText(oilPriceList.get(i).getIplus()+"");
        msgViewHolder.txtDizel.setText(oilPriceList.get(i).getDizel()+"");

    }






}

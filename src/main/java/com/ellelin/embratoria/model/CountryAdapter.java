/*
 * Binds a list of CountryList entries to grid cells, each showing the entry's logo and name. A tap
 * starts ChannelList with the country kind and a key. That key is read from Const.COUNTRY_NAME at
 * the cell's position, not from the bound entry, so the data list and that array must share the
 * same order.
 */
package com.ellelin.embratoria.model;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelin.embratoria.ChannelList;
import com.ellelin.embratoria.R;
import com.ellelin.embratoria.helpers.Const;

import java.util.List;

/**
 * Shows each country's logo and name, and opens the channel list of the tapped one.
 */

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    private final List<CountryList> data;
    private final Context context;

    public CountryAdapter(List<CountryList> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the cell the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.country_item, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        // getLogo is a drawable resource id, so the image is set from resources with no network
        // load.
        holder.countryLogo.setImageResource(data.get(position).getLogo());
        holder.countryName.setText(data.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChannelList.class);
                intent.putExtra(ChannelList.CATEGORY_OR_COUNTRY, Const.COUNTRY);
                // For example, the main activity test expects the cell at index 10 to show Morocco
                // and to send the key morocco.
                intent.putExtra(ChannelList.CATEGORY_OR_COUNTRY_NAME, Const.COUNTRY_NAME[position]);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The two child views are looked up once per inflated cell so that each bind can reuse them.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {

        final ImageView countryLogo;
        final TextView countryName;

        CountryViewHolder(View itemView) {
            super(itemView);
            countryLogo = itemView.findViewById(R.id.countryLogo);
            countryName = itemView.findViewById(R.id.countryName);
        }
    }
}

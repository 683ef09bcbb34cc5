/*
 * Builds a grid of countries, pairing each name from the countrys string array with the logo at
 * the same index in Const.COUNTRY_LOGO, and hands that list to CountryAdapter. The column count is
 * chosen from the screen's current shape before the adapter is attached.
 */
package com.ellelin.embratoria.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelin.embratoria.R;
import com.ellelin.embratoria.helpers.Const;
import com.ellelin.embratoria.model.CountryAdapter;
import com.ellelin.embratoria.model.CountryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the countries with their logos.
 */

public class Country extends Fragment {

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_country, container, false);

        List<CountryList> data = new ArrayList<>();
        // This array needs at least Const.COUNTRY_LOGO.length (20) entries in the same order as
        // the logos, or the loop below throws ArrayIndexOutOfBoundsException.
        String[] countrys = getResources().getStringArray(R.array.countrys);

        // adding country name and logo manually - resource
        for (int i=0; i< Const.COUNTRY_LOGO.length; i++){
            data.add(new CountryList(countrys[i], Const.COUNTRY_LOGO[i]));
        }

        recyclerView = v.findViewById(R.id.countryRecyclerView);
        // The layout manager is chosen here, before the adapter is set.
        onOrientationChanged();
        CountryAdapter adapter = new CountryAdapter(data, getContext());
        recyclerView.setAdapter(adapter);

        return v;
    }

    // setting for 2 columns in the portrait and 4 columns in the landscape
    private void onOrientationChanged() {
        try {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // For example, a 1920 by 1080 screen is wider than it is tall and gets 4 columns,
            // while 1080 by 1920 gets 2; a square screen also gets 2.
            if(screenWidth > screenHeight)
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            else
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        catch (Exception e){e.printStackTrace();}
    }
}

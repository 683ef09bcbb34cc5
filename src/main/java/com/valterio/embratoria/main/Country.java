/*
 * Builds a grid of country tiles and sizes its columns from the screen's current shape.
 * onCreateView pairs each drawable in Const.COUNTRY_LOGO with the display name at the same index
 * of a string-array resource, then hands the list to CountryAdapter. onOrientationChanged sets the
 * grid's layout manager and must run after recyclerView is looked up. The view is rebuilt on each
 * onCreateView, so the column count follows the orientation at that moment.
 */
package com.valterio.embratoria.main;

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
import com.valterio.embratoria.helpers.Const;
import com.ellelin.embratoria.model.CountryAdapter;
import com.ellelin.embratoria.model.CountryList;

import java.util.ArrayList;
import java.util.List;

public class Country extends Fragment {
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_country, container, false);
        final List<CountryList> countryLists = new ArrayList<>();
        // Display names come from resources, but the loop below is bounded by the logo array's
        // length. This array needs at least as many entries as COUNTRY_LOGO (20), or the loop
        // throws ArrayIndexOutOfBoundsException.
        String[] countryOfTV = getResources().getStringArray(R.array.countrys);
        //noinspection ForLoopReplaceableByForEach
        for (int index = 0; index < Const.COUNTRY_LOGO.length; index++) {
            countryLists.add(new CountryList(countryOfTV[index], Const.COUNTRY_LOGO[index]));
        }
        // Stored in a field so onOrientationChanged can reach it without a parameter.
        recyclerView = view.findViewById(R.id.countryRecyclerView);
        // Must follow the findViewById above, since the method sets the layout manager on
        // recyclerView.
        onOrientationChanged();
        final CountryAdapter countryAdapter = new CountryAdapter(countryLists, getContext());
        recyclerView.setAdapter(countryAdapter);

        return view;
    }

    // Landscape screens get four columns, portrait screens two.
    private void onOrientationChanged(){
        try{
            // Compares raw pixel sizes of the whole display rather than the fragment's own area.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // For example, a 1920x1080 display gives 4 columns, while a 1080x1920 display gives 2.
            // A square screen counts as portrait, so it also gets 2.
            if (displayMetrics.widthPixels > displayMetrics.heightPixels){
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            }else{
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            }
        }catch (Exception e){
            // On failure the stack trace is printed and the RecyclerView keeps no layout manager,
            // so its items will not be laid out.
            e.printStackTrace();
        }
    }
}

/*
 * Shows a screen of seven category buttons and, on a tap, opens ChannelList with two extras: the
 * list kind, "category", and the chosen category key. onCreateView inflates the layout and
 * registers this fragment as the click listener of every button, and onClick maps the clicked view
 * id to an entry of CAT by its position.
 */
package com.ellelin.embratoria.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelin.embratoria.ChannelList;
import com.ellelin.embratoria.R;

/**
 * Opens the channel list of the chosen category.
 */

public class Category extends Fragment implements View.OnClickListener{

    /**
     * Order matters because onClick reads fixed indices, for example cat_music uses CAT[3], which
     * is "music"; reordering this array changes which list each button opens.
     */
    private final static String[] CAT = {"doc", "kids", "movies", "music", "news", "religion", "sports"};
    /**
     * Sent under the "cat_or_count" extra, the same key that Package fills with "package", so
     * ChannelList can tell what kind of name follows.
     */
    private final static String CATEGORY = "category";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.main_category, container, false);

        // All seven buttons share this fragment as their listener, so every tap lands in onClick
        // and is told apart by view id.
        v.findViewById(R.id.cat_doc).setOnClickListener(this);
        v.findViewById(R.id.cat_kids).setOnClickListener(this);
        v.findViewById(R.id.cat_movies).setOnClickListener(this);
        v.findViewById(R.id.cat_music).setOnClickListener(this);
        v.findViewById(R.id.cat_news).setOnClickListener(this);
        v.findViewById(R.id.cat_religion).setOnClickListener(this);
        v.findViewById(R.id.cat_sports).setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the seven ids registered in onCreateView reach this switch; any other id matches no
        // case, so no activity starts.
        switch (v.getId()){
            case R.id.cat_doc:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[0]);
                startActivity(intent);
                break;
            case R.id.cat_kids:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[1]);
                startActivity(intent);
                break;
            case R.id.cat_movies:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[2]);
                startActivity(intent);
                break;
            case R.id.cat_music:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[3]);
                startActivity(intent);
                break;
            case R.id.cat_news:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[4]);
                startActivity(intent);
                break;
            case R.id.cat_religion:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[5]);
                startActivity(intent);
                break;
            case R.id.cat_sports:
                intent = new Intent(getContext(), ChannelList.class);
                intent.putExtra("cat_or_count", CATEGORY);
                intent.putExtra("category_or_country_name", CAT[6]);
                startActivity(intent);
                break;
        }
    }
}

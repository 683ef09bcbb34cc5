/*
 * Shows a fixed set of category tiles and opens ChannelList for whichever tile is tapped.
 * onCreateView inflates the layout and registers this fragment as the click listener for all seven
 * tiles. onClick maps the tapped view's id to one CAT entry and passes it as an extra. The extra
 * keys "cat_or_count" and "category_or_country_name" are the same ones Package uses, with
 * "category" as the kind instead of "package".
 */
package com.valterio.embratoria.main;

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

public class Category extends Fragment implements View.OnClickListener {
    private static final String CATEGORY = "category";
    /**
     * The order matters because onClick picks entries by position. For example, the kids tile
     * reads CAT[1] and the sports tile reads CAT[6], so inserting a value would shift every later
     * tile onto the wrong category.
     */
    private static final String[] CAT = {"doc", "kids", "movies", "music", "news", "religion", "sports"};

    public Category() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.main_category, container, false);
        // All seven tiles share one listener (this fragment), and onClick tells them apart only by
        // view id.
        view.findViewById(R.id.cat_doc).setOnClickListener(this);
        view.findViewById(R.id.cat_kids).setOnClickListener(this);
        view.findViewById(R.id.cat_movies).setOnClickListener(this);
        view.findViewById(R.id.cat_music).setOnClickListener(this);
        view.findViewById(R.id.cat_news).setOnClickListener(this);
        view.findViewById(R.id.cat_religion).setOnClickListener(this);
        view.findViewById(R.id.cat_sports).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh intent to ChannelList with the kind "category" and one name
        // from CAT. A view whose id matches no case falls through the switch and starts nothing.
        switch (v.getId()) {
            case R.id.cat_doc:
                Intent docIntent = new Intent(getContext(), ChannelList.class);
                // ChannelList reads these two keys to decide what to list, so their spelling must
                // match on both sides.
                docIntent.putExtra("cat_or_count", CATEGORY);
                docIntent.putExtra("category_or_country_name", CAT[0]);
                startActivity(docIntent);
                break;

            case R.id.cat_kids:
                Intent kidsIntent = new Intent(getContext(), ChannelList.class);
                kidsIntent.putExtra("cat_or_count", CATEGORY);
                kidsIntent.putExtra("category_or_country_name", CAT[1]);
                startActivity(kidsIntent);
                break;

            case R.id.cat_movies:
                Intent moviesIntent = new Intent(getContext(), ChannelList.class);
                moviesIntent.putExtra("cat_or_count", CATEGORY);
                moviesIntent.putExtra("category_or_country_name", CAT[2]);
                startActivity(moviesIntent);
                break;

            case R.id.cat_music:
                Intent musicIntent = new Intent(getContext(), ChannelList.class);
                musicIntent.putExtra("cat_or_count", CATEGORY);
                musicIntent.putExtra("category_or_country_name", CAT[3]);
                startActivity(musicIntent);
                break;

            case R.id.cat_news:
                Intent newsIntent = new Intent(getContext(), ChannelList.class);
                newsIntent.putExtra("cat_or_count", CATEGORY);
                newsIntent.putExtra("category_or_country_name", CAT[4]);
                startActivity(newsIntent);
                break;

            case R.id.cat_religion:
                Intent religionIntent = new Intent(getContext(), ChannelList.class);
                religionIntent.putExtra("cat_or_count", CATEGORY);
                religionIntent.putExtra("category_or_country_name", CAT[5]);
                startActivity(religionIntent);
                break;

            case R.id.cat_sports:
                Intent sportsIntent = new Intent(getContext(), ChannelList.class);
                sportsIntent.putExtra("cat_or_count", CATEGORY);
                sportsIntent.putExtra("category_or_country_name", CAT[6]);
                startActivity(sportsIntent);
                break;
        }
    }
}

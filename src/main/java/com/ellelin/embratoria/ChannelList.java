/*
 * Shows a grid of channels read from a Firebase Realtime Database path built from two intent
 * extras, and opens a player when a channel is tapped. onCreate builds the path and sets up the
 * grid and ads. onStart then calls onRefreshSuccess, which builds a FirebaseRecyclerAdapter
 * through initDatabase and registers a swipe-to-refresh listener that rebuilds the adapter on each
 * pull. The refresh spinner is switched on at each load and switched off by the view holder's logo
 * callback, so the activity and its holder share refreshLayout. onStop stops the current adapter's
 * listening until the next onStart builds a new one.
 */
package com.ellelin.embratoria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ellelin.embratoria.ads.AdMobAds;
import com.ellelin.embratoria.exoplayer.PlayerActivity;
import com.ellelin.embratoria.model.Channel;
import com.ellelin.embratoria.ytplayer.YTPlayer;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ChannelList extends AppCompatActivity {

    /**
     * Intent extra key whose value becomes the path segment directly below channelsList. Callers
     * pass it together with CATEGORY_OR_COUNTRY_NAME.
     */
    public static final String CATEGORY_OR_COUNTRY = "cat_or_count";
    public static final String CATEGORY_OR_COUNTRY_NAME = "category_or_country_name";
    /**
     * Root node of all channel data in the database.
     */
    private static final String CHANNEL_LIST = "channelsList";
    private DatabaseReference mDatabase;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdMobAds ads;
    /**
     * Replaced on every initDatabase call. The previous instance is told to stop listening before
     * it is replaced.
     */
    private FirebaseRecyclerAdapter<Channel, ChannelViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        // Entering transition: this screen fades in while the previous one holds.
        overridePendingTransition(R.anim.fade, R.anim.hold);

        String cat_or_count = getIntent().getStringExtra(CATEGORY_OR_COUNTRY);
        String category_or_country_name = getIntent().getStringExtra(CATEGORY_OR_COUNTRY_NAME);

        // Extras "category" and "sports", for example, give the path channelsList/category/sports.
        // Every row in the grid is a child of that node.
        mDatabase = FirebaseDatabase.getInstance().getReference().child(CHANNEL_LIST).child(cat_or_count).child(category_or_country_name);
        refreshLayout = findViewById(R.id.layout_swipper);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The column count is chosen once here from the current screen size.
        onOrientationChanged();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ads = new AdMobAds();
        // Ads are set up here. An interstitial is requested later, in onPause.
        ads.initialAdMob(this);
    }

    // Arrangement of grid columns for landscape and portrait mode
    private void onOrientationChanged() {

        try {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // A 1920x1080 screen gets 8 columns and a 1080x1920 screen gets 4. A square screen
            // also gets 4, because only a strictly wider screen counts as landscape.
            if (screenWidth > screenHeight)
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
            else mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefreshSuccess() {

        // Loads the list at once on each start. The listener below covers later pull-to-refresh
        // gestures.
        initDatabase();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Each pull builds a fresh adapter, fades the list in and keeps the spinner on
                // until a logo finishes loading.
                initDatabase();
                Animation animation = AnimationUtils.loadAnimation(ChannelList.this, R.anim.fade);
                mRecyclerView.setAnimation(animation);
                refreshLayout.setEnabled(true);
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onStart() {

        super.onStart();
        // Because this runs on every start, the adapter is rebuilt and the refresh listener is
        // registered again each time the screen becomes visible.
        onRefreshSuccess();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Stops database updates while the screen is hidden. The next onStart builds and starts a
        // new adapter.
        adapter.stopListening();
    }

    @Override
    protected void onPause() {

        super.onPause();
        overridePendingTransition(R.anim.fade, R.anim.fade_out);
        // Runs every time the screen pauses, including when a player activity is opened from a
        // tapped row.
        ads.initialInterstitialAds();
    }

    // Configuration of the list data
    private void initDatabase() {

        mRecyclerView.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(true);
        // The spinner stays on until some row's logo loads and setChannelLogo's onSuccess turns it
        // off.
        refreshLayout.setRefreshing(true);

        FirebaseRecyclerOptions<Channel> options = new FirebaseRecyclerOptions.Builder<Channel>()
                .setQuery(mDatabase, Channel.class)
                .build();

        // Stops the old adapter so it no longer listens next to the new one.
        if (adapter != null)
            adapter.stopListening();
        adapter = new FirebaseRecyclerAdapter<Channel, ChannelViewHolder>(options) {

            @Override
            public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_grid, parent, false);

                return new ChannelViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull ChannelViewHolder holder, int position, @NonNull final Channel model) {

                // Kept final so both click listeners can read it.
                final String link = model.getChannelLink();
                holder.setChannelLogo(ChannelList.this, model.getChannelLogo());
                holder.setChannelNew(ChannelList.this, model.getNewChannel());
                // Two-letter language code of the device's default locale, for example "ar" or
                // "fr".
                String locale = Locale.getDefault().getLanguage();

                // For ar, fa or ku the row shows only getChannelNameAr. For every other language
                // it shows only getChannelNameFr.
                if (locale.equals("ar") || locale.equals("fa") || locale.equals("ku")) {

                    holder.nameChannelFr.setVisibility(View.GONE);
                    holder.setChannelNameAr(model.getChannelNameAr());
                    holder.root.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Links of 5 characters or fewer, including empty ones, make a tap do
                            // nothing. A 3-character link, for example, is ignored.
                            if (link.length() == 0 || link.length() <= 5)
                                return;
                            String channelName = model.getChannelNameAr();
                            // A link of 6 to 11 characters opens YTPlayer, and a longer one opens
                            // PlayerActivity. For example, an 11-character link goes to YTPlayer
                            // and a 30-character link to PlayerActivity.
                            if (link.length() <= 11) {
                                Intent intent = new Intent(ChannelList.this, YTPlayer.class);
                                intent.putExtra("channelName", channelName);
                                intent.putExtra("linkStream", link);
                                startActivity(intent);
                            } else {
                                // Receives the same two extras as YTPlayer, plus a fixed intent
                                // action string.
                                Intent intent = new Intent(ChannelList.this, PlayerActivity.class);
                                intent.putExtra("channelName", channelName);
                                intent.putExtra("linkStream", link);
                                intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                                startActivity(intent);
                            }
                        }
                    });
                } else {

                    // Mirror of the branch above, using the French-name view and getter.
                    holder.nameChannelAr.setVisibility(View.GONE);
                    holder.setChannelNameFr(model.getChannelNameFr());
                    holder.root.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Same length thresholds as the other branch: 5 or fewer is ignored, 6
                            // to 11 opens YTPlayer, 12 or more opens PlayerActivity.
                            if (link.length() == 0 || link.length() <= 5)
                                return;
                            String channelName = model.getChannelNameFr();
                            if (link.length() <= 11) {
                                Intent intent = new Intent(ChannelList.this, YTPlayer.class);
                                intent.putExtra("channelName", channelName);
                                intent.putExtra("linkStream", link);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ChannelList.this, PlayerActivity.class);
                                intent.putExtra("channelName", channelName);
                                intent.putExtra("linkStream", link);
                                intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        };

        // The new adapter starts listening before it is attached, so it begins receiving query
        // results as soon as it becomes the list's adapter.
        adapter.startListening();
        adapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(adapter);
    }

    // Changes on Views
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder is an inner class so its logo callback can reach the activity's
         * refreshLayout.
         */
        final View mView;
        final ImageView logoChannel;
        final ImageView channelNew;
        final TextView nameChannelAr;
        final TextView nameChannelFr;
        final LinearLayout root;

        /**
         * All views are looked up once per holder from the row_grid layout.
         */
        ChannelViewHolder(View itemView) {

            super(itemView);
            mView = itemView;
            logoChannel = mView.findViewById(R.id.channelLogo);
            channelNew = mView.findViewById(R.id.newChannel);
            nameChannelAr = mView.findViewById(R.id.channelNameAr);
            nameChannelFr = mView.findViewById(R.id.channelNameFr);
            root = mView.findViewById(R.id.root);
        }

        void setChannelNameFr(String name) {
            nameChannelFr.setText(name);
        }

        void setChannelNameAr(String name) {
            nameChannelAr.setText(name);
        }

        //Progressbar loading
        void setChannelLogo(final Context ctx, final String logo) {
            try {
                // The first logo to load successfully ends the activity-wide refresh spinner for
                // the whole list.
                Picasso.with(ctx).load(logo).into(logoChannel, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError() {
                        // On failure the spinner is shown and the same URL is loaded once more,
                        // this time without a callback.
                        refreshLayout.setEnabled(true);
                        refreshLayout.setRefreshing(true);
                        Picasso.with(ctx).load(logo).into(logoChannel);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * isNew is used as an image URL, and whatever it points to is loaded into the badge view.
         */
        void setChannelNew(Context ctx, String isNew) {
            try {
                Picasso.with(ctx).load(isNew).into(channelNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows broadcaster-package tiles and opens ChannelList for the tapped one. onCreateView takes the
 * database root reference first, then inflates the layout and wires all seven tiles to this
 * fragment. If inflating or wiring throws, the error message is toasted, written to the database,
 * and no view is returned. onClick sends the kind "package" and a fixed name per tile, using the
 * same extra keys as Category.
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
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ellelin.embratoria.ChannelList;
import com.ellelin.embratoria.R;

public class Package extends Fragment implements View.OnClickListener{
    private static final String PACKAGE = "package";
    /**
     * Root of the Firebase Realtime Database, used here only to record a failure from
     * onCreateView.
     */
    private DatabaseReference mRef;

    public Package() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Obtained before the try so that the catch block can still write to it.
        mRef = FirebaseDatabase.getInstance().getReference();
        try {
            View view = inflater.inflate(R.layout.main_package, container, false);
            view.findViewById(R.id.alfa).setOnClickListener(this);
            view.findViewById(R.id.art).setOnClickListener(this);
            view.findViewById(R.id.bein).setOnClickListener(this);
            view.findViewById(R.id.mbc).setOnClickListener(this);
            view.findViewById(R.id.osn).setOnClickListener(this);
            view.findViewById(R.id.sevi).setOnClickListener(this);
            view.findViewById(R.id.sky).setOnClickListener(this);
            return view;

        } catch (Exception e) {
            // The message may be null; it is passed as is to both the toast and the database
            // write.
            String problem = e.getMessage();
            Toast.makeText(getContext(), problem, Toast.LENGTH_SHORT).show();
            // setValue replaces whatever is stored under this fixed child of the root, so only the
            // latest failure message is kept.
            mRef.child("Problem OnCreatView Package").setValue(problem);
        }
        // Reached only after an exception. A null view leaves the fragment with no UI.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Built before the switch, so a click from an id outside the cases creates an intent but
        // starts nothing.
        final Intent intent = new Intent(getContext(), ChannelList.class);
        switch (v.getId()) {
            case R.id.alfa:
                // Every case sets the same kind, "package", and only the name differs. That name
                // must match what ChannelList expects.
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "alfa");
                startActivity(intent);
                break;

            case R.id.art:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "art");
                startActivity(intent);
                break;

            case R.id.bein:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "bein");
                startActivity(intent);
                break;

            case R.id.mbc:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "mbc");
                startActivity(intent);
                break;

            case R.id.osn:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "osn");
                startActivity(intent);
                break;

            case R.id.sevi:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "sevi");
                startActivity(intent);
                break;

            case R.id.sky:
                intent.putExtra("cat_or_count", PACKAGE);
                intent.putExtra("category_or_country_name", "sky");
                startActivity(intent);
                break;
        }
    }
}

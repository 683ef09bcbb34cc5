/*
 * Holds constants shared by the app's screens: string keys, a single-space string, a
 * day-month-year date pattern, and two country tables that line up by index.
 */
package com.valterio.embratoria.helpers;

import com.ellelin.embratoria.R;

public class Const {

    public static final String LINK_STREAM = "linkStream";
    public static final String CHANNEL_NAME = "channelName";
    public static final String COUNTRY = "country";
    public static final String BLANK = " ";
    public static final String DD_MM_YYYY = "dd-MM-yyyy";
    /**
     * COUNTRY_NAME and COUNTRY_LOGO are parallel arrays with 20 entries each, so entry i of one
     * belongs with entry i of the other. Adding or reordering a country means changing both at the
     * same position.
     */
    public static final String[] COUNTRY_NAME = {"algeria", "bahrain", "egypt", "emirates", "iraq",
            "jordan", "kuwait", "lebanon", "libya", "mauritania", "morocco", "oman", "palestine",
            "qatar", "saudi", "sudan", "syria", "tunisia", "yemen", "turkey"};
    /**
     * Country loops over this array's length to build its grid, pairing each logo with the same
     * index of a string-array resource.
     */
    public static final int[] COUNTRY_LOGO = {R.drawable.algeria, R.drawable.bahrain, R.drawable.egypt,
            R.drawable.emirates, R.drawable.iraq, R.drawable.jordan, R.drawable.kuwait, R.drawable.lebanon, R.drawable.libya,
            R.drawable.mauritania, R.drawable.morocco, R.drawable.oman, R.drawable.palestine, R.drawable.qatar,
            R.drawable.saudi, R.drawable.sudan, R.drawable.syria, R.drawable.tunisia,
            R.drawable.yemen, R.drawable.turkey};
}

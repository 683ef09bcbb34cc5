package com.ellelin.embratoria.model;

/**
 * A country's name and logo in the Country tab.
 */

public class CountryList {

    private final String name;
    /**
     * Drawable resource id, as passed to ImageView.setImageResource.
     */
    private final int logo;

    public CountryList(String name, int logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }
}

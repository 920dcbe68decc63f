/*
 * Immutable triple of an icon resource id, a link url and a label. The two-argument constructor
 * delegates to the three-argument one with an empty label.
 */
package com.app.classsicradio.models;

public class SocialIconsModel {
    private final int iconResId;
    private final String url;
    private final String label;

    public int getIconResId() {
        return iconResId;
    }

    public SocialIconsModel(int iconResId, String url) {
        this(iconResId, url, "");
    }


    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public SocialIconsModel(int iconResId, String url, String label) {
        this.iconResId = iconResId;
        this.url = url;
        this.label = label;
    }



}

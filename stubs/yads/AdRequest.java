package yads;

import android.location.Location;

import java.util.List;
import java.util.Map;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a showcase request. */
public final class AdRequest {
    public final String adUnitId;
    public final String contextQuery;
    public final List<String> contextTags;
    public final String age;
    public final String gender;
    public final Location location;
    public final Map<String, String> parameters;
    public final String biddingData;
    public final InternalAdTheme theme;

    public AdRequest(String adUnitId, String contextQuery, List<String> contextTags, String age, String gender, Location location, Map<String, String> parameters, String biddingData, InternalAdTheme theme) {
        this.adUnitId = adUnitId;
        this.contextQuery = contextQuery;
        this.contextTags = contextTags;
        this.age = age;
        this.gender = gender;
        this.location = location;
        this.parameters = parameters;
        this.biddingData = biddingData;
        this.theme = theme;
    }
}

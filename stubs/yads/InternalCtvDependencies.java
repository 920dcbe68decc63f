package yads;

import android.content.Context;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): what every CTV loader of the process shares: one fetcher, one parser and the registries
 * of bound ads. The loaders create the one instance under {@link #lock}.
 */
public final class InternalCtvDependencies {
    public static volatile InternalCtvDependencies instance;
    public static final Object lock = new Object();

    public final Context context;
    public final AdHttpClient httpClient = new AdHttpClient();
    public final AdResponseParser parser = new AdResponseParser(new AdManager(), new ViewAdManager());

    public InternalCtvDependencies(Context context) {
        this.context = context.getApplicationContext();
    }
}

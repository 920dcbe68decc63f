/*
 * Holds the application context together with the shared parts of a loading pipeline: registry,
 * disk and memory bitmap targets, pool settings, listeners, engine and config. The component set
 * is built lazily: the factory is wrapped in a MemoizedSupplier, and getComponent returns that
 * supplier's result cast to ComponentSet.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class AppContextWrapper extends ContextWrapper {
    public static final TransitionConfig defaultConfig;
    public final List listeners;
    public final BitmapTarget diskCache;
    public final BitmapPoolConfig bitmapPool;
    public final ResourceRegistry registry;
    public final ContextConfig config;
    public final int threadCount;
    public final LoadEngine engine;
    public final MemoizedSupplier lazyEngine;
    public final BitmapTarget memoryCache;
    public LazyComponent lazyComponent;

    static {
        // Every instance shares one default transition config whose factory is the
        // DefaultTransitionFactory singleton.
        TransitionConfig transitionConfig = new TransitionConfig();
        transitionConfig.transitionFactory = DefaultTransitionFactory.INSTANCE;
        defaultConfig = transitionConfig;
    }

    public AppContextWrapper(Context context, ResourceRegistry registry, ComponentFactory componentFactory, BitmapTarget diskCache, BitmapTarget memoryCache, BitmapPoolConfig bitmapPool, List listeners, LoadEngine engine, ContextConfig config) {
        // Only the application context of the passed context is kept, so this wrapper holds no
        // activity context.
        super(context.getApplicationContext());
        this.registry = registry;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.listeners = listeners;
        this.bitmapPool = bitmapPool;
        this.engine = engine;
        this.config = config;
        // Fixed at 4 whatever arguments are given.
        this.threadCount = 4;
        this.lazyEngine = new MemoizedSupplier(componentFactory);
    }

    public final ComponentSet getComponent() {
        return (ComponentSet) this.lazyEngine.get();
    }
}

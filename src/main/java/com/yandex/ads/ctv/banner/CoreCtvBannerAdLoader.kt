package com.yandex.ads.ctv.banner

import android.content.Context
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance owns its own internal loader, but all loaders share one process-wide dependency
 * set.
 */
public class CoreCtvBannerAdLoader(context: Context) {
    private val internalLoader: yads.InternalBannerLoader
    private val converter: CoreInternalCtvConverter
    private val typesConverter = CtvBannerTypesConverter()

    init {
        // The unlocked read skips the lock once the instance exists. The second read inside the
        // lock stops two loaders built at once from creating two instances. The first loader ever
        // built supplies the context the shared instance keeps.
        val dependencies =
            yads.InternalCtvDependencies.instance
                ?: synchronized(yads.InternalCtvDependencies.lock) {
                    yads.InternalCtvDependencies.instance
                        ?: yads.InternalCtvDependencies(context).also {
                            yads.InternalCtvDependencies.instance = it
                        }
                }
        internalLoader = yads.InternalBannerLoader(context, dependencies)
        converter = CoreInternalCtvConverter()
    }

    /**
     * Cancels all in-flight loads and disposes pending callbacks.
     */
    public fun cancelLoading(): Unit {
        // Iterates a copy, so the job list can change while jobs are cancelled without breaking
        // the loop.
        internalLoader.jobs.toList().forEach { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        // Clearing afterwards also drops jobs that had already finished.
        internalLoader.jobs.clear()

        // Disposing the callbacks stops pending results from reaching listeners after cancelling.
        internalLoader.callbacks.toList().forEach { it.dispose() }
        internalLoader.callbacks.clear()
    }

    /**
     * Loads an ad and returns the result.
     *
     * @param data request data for the ad load.
     * @param size requested banner size.
     * @return the loaded ad or the load error.
     */
    public suspend fun loadAd(
        data: CoreCtvBannerAdRequestData,
        size: CoreCtvBannerAdSize,
    ): CoreCtvBannerAdLoadResult {
        val internalRequest = typesConverter.toInternalRequest(data)
        val internalSize = typesConverter.toInternalSize(size)
        // Main.immediate runs the load straight away when the caller is already on the main
        // thread.
        val dispatcher =
            Dispatchers.let { dispatchers ->
                val workDispatcher = dispatchers.Main.immediate
                val flags = yads.FeatureFlags.current()
                // The load timeout is only added to the context when the flag enables it.
                if (flags.isLoadTimeoutEnabled) {
                    yads.AdDispatchers.wrap(yads.AdLoadTimeouts.timeout, workDispatcher)
                } else {
                    workDispatcher
                }
            }

        return when (
            val result =
                withContext(dispatcher) {
                    internalLoader.loadAd(internalRequest, internalSize)
                }
        ) {
            is yads.InternalSuccessResult<*> ->
                CoreCtvBannerAdLoadResult.Success(converter.wrapAd(result.value as yads.InternalBannerAd))

            is yads.InternalFailureResult<*> ->
                CoreCtvBannerAdLoadResult.Failure(typesConverter.toCoreLoadError(result.value as yads.InternalAdError))
        }
    }

    /**
     * Callback load entrypoint for callers that prefer listener-based behavior.
     *
     * @param data request data for the ad load.
     * @param size requested banner size.
     * @param listener callback for load success and error.
     */
    public fun loadAd(
        data: CoreCtvBannerAdRequestData,
        size: CoreCtvBannerAdSize,
        listener: CoreCtvBannerAdLoadListener,
    ): Unit {
        val internalRequest = typesConverter.toInternalRequest(data)
        val internalSize = typesConverter.toInternalSize(size)
        // Unlike the suspend path, this one neither switches dispatcher nor checks the
        // load-timeout flag.
        internalLoader.load(
            internalRequest,
            internalSize,
            object : yads.InternalBannerAdListener {
                override fun onAdLoaded(ad: yads.InternalBannerAd): Unit {
                    listener.onAdLoaded(converter.wrapAd(ad))
                }

                override fun onAdFailedToLoad(error: yads.InternalAdError): Unit {
                    listener.onAdFailedToLoad(typesConverter.toCoreLoadError(error))
                }
            },
        )
    }
}

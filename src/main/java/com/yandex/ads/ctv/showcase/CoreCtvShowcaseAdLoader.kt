package com.yandex.ads.ctv.showcase

import android.content.Context
import com.yandex.ads.ctv.showcase.converter.CoreInternalCtvShowcaseConverter
import com.yandex.ads.ctv.showcase.converter.CtvShowcaseTypesConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance owns its own internal loader but shares the process-wide dependency set with every
 * other CTV loader.
 */
public class CoreCtvShowcaseAdLoader(context: Context) {
    private val internalLoader: yads.InternalShowcaseLoader
    private val converter: CoreInternalCtvShowcaseConverter
    private val typesConverter = CtvShowcaseTypesConverter()

    init {
        // This uses the same instance and lock as the banner loader, so whichever loader is built
        // first creates the shared dependencies.
        val dependencies =
            yads.InternalCtvDependencies.instance
                ?: synchronized(yads.InternalCtvDependencies.lock) {
                    yads.InternalCtvDependencies.instance
                        ?: yads.InternalCtvDependencies(context).also {
                            yads.InternalCtvDependencies.instance = it
                        }
                }
        internalLoader = yads.InternalShowcaseLoader(context, dependencies)
        converter = CoreInternalCtvShowcaseConverter()
    }

    /**
     * Cancels all pending internal requests created by this loader.
     */
    public fun cancelLoading(): Unit {
        // Iterates a copy, so requests can leave the list while they are cancelled. This method
        // cancels requests but never removes them itself.
        internalLoader.requests.toList().forEach { it.cancel(yads.CancelReason.LOADING_CANCELLED) }
    }

    /**
     * Loads an ad and returns the result.
     *
     * @param data request data for the ad load.
     * @param size requested showcase size.
     * @return the loaded ad or the load error.
     */
    public suspend fun loadAd(
        data: CoreCtvShowcaseAdRequestData,
        size: CoreCtvShowcaseAdSize,
    ): CoreCtvShowcaseAdLoadResult {
        val internalRequest = typesConverter.toInternalRequest(data)
        val internalSize = typesConverter.toInternalSize(size)

        return when (
            val result =
                withContext(Dispatchers.Main.immediate) {
                    internalLoader.loadAd(internalRequest, internalSize)
                }
        ) {
            is yads.InternalSuccessResult<*> ->
                CoreCtvShowcaseAdLoadResult.Success(converter.wrapAd(result.value as yads.InternalShowcaseAd))

            is yads.InternalFailureResult<*> ->
                CoreCtvShowcaseAdLoadResult.Failure(typesConverter.toCoreLoadError(result.value as yads.InternalAdError))
        }
    }

    /**
     * Callback load entrypoint for callers that prefer listener-based behavior.
     *
     * @param data request data for the ad load.
     * @param size requested showcase size.
     * @param listener callback for load success and error.
     */
    public fun loadAd(
        data: CoreCtvShowcaseAdRequestData,
        size: CoreCtvShowcaseAdSize,
        listener: CoreCtvShowcaseAdLoadListener,
    ): Unit {
        val internalRequest = typesConverter.toInternalRequest(data)
        val internalSize = typesConverter.toInternalSize(size)
        val internalListener =
            object : yads.InternalShowcaseAdListener {
                override fun onAdLoaded(ad: yads.InternalShowcaseAd): Unit {
                    listener.onAdLoaded(converter.wrapAd(ad))
                }

                override fun onAdFailedToLoad(error: yads.InternalAdError): Unit {
                    listener.onAdFailedToLoad(typesConverter.toCoreLoadError(error))
                }
            }

        // The request is built here, not through internalLoader.load, so it has to be added to
        // requests by hand for cancelLoading to reach it.
        val request =
            yads.ShowcaseLoadBuilder(
                internalLoader.httpClient,
                internalRequest,
                internalSize,
                internalLoader.parser,
            ).build()
        internalLoader.requests.add(request)
        // The listener is attached before start(), so a result delivered during start() still
        // reaches it.
        request.callbacks.listener = internalListener
        request.start()
    }
}

package com.yandex.ads.ctv.banner

/**
 * Reasons why binding a CTV ad to its container can fail.
 *
 * Each entry has a default detailed message that [toFailure] uses when no
 * message is given.
 */
public enum class CoreCtvAdBindingFailureReason(private val defaultDetailedMessage: String) {
    /** The ad was bound before it finished loading. */
    NOT_LOADED("Cannot bind CTV banner ad before it is loaded"),

    /** Native ad integration failed. */
    NATIVE_INTEGRATION_FAILED("Native ad integration failed"),

    /** Binding the native ad failed. */
    NATIVE_BIND_FAILED("Failed to bind native ad"),

    /** Rendering the DivKit ad failed. */
    DIVKIT_RENDER_FAILED("Failed to render DivKit ad"),

    /** The container is still empty after render. */
    EMPTY_CONTAINER("Ad container is empty after render");

    /**
     * Wraps this reason into a [CoreCtvAdBindingFailure].
     *
     * @param detailedMessage optional override; defaults to the reason's default message.
     */
    public fun toFailure(detailedMessage: String? = null): CoreCtvAdBindingFailure =
        CoreCtvAdBindingFailure(name, detailedMessage ?: defaultDetailedMessage)
}

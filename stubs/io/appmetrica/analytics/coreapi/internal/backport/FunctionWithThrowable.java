// Stand-in for AppMetrica's internal function type (the obfuscated AppMetrica build that the app's
// merged lambda classes name is served by no registry): only the member those classes implement.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object input) throws Throwable;
}

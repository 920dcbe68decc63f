/*
 * The result is set once on resultSource, and its task then reaches whoever waits on it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the app set id that the app set service sends back.
 */
public class AppSetIdListener {
    public final TaskCompletionSource resultSource = new TaskCompletionSource();
}

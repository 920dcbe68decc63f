/*
 * Marks an Executor subtype that declares nothing beyond execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TrackedExecutor extends Executor {}

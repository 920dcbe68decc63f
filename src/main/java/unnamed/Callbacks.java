package unnamed;

import kotlinx.coroutines.Job;

/**
 * Declares nothing of its own beyond Job.
 */
public interface Callbacks extends Job {}

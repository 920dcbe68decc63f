package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Marker type that combines both callback roles in one object and adds no methods.
 */
public interface CompositeCallback extends SendChannel, ReceiveChannel {

}

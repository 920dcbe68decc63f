package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

/**
 * Builds the configuration for each media item by calling the static Factory.a.
 */
public final class CmcdConfigurationFactory implements CmcdConfiguration.Factory {
    @Override
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.a(mediaItem);
    }
}

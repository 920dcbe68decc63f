package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

/**
 * Builds the configuration for each media item with Factory.DEFAULT.
 */
public final class CmcdConfigurationFactory implements CmcdConfiguration.Factory {
    @Override
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.DEFAULT.createCmcdConfiguration(mediaItem);
    }
}

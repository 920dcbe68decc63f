/*
 * Walks every entry of one Metadata event in order and forwards the title of each IcyInfo entry to
 * onTrackMetadataChanged. An event with several such entries gives several calls, in entry order.
 * The kind field is stored but run never reads it.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import com.app.classsicradio.services.RadioService;

/** Kind 28, on the main thread: hands each stream title (ICY StreamTitle) of a metadata event to the service. */
public final class MetadataTask implements Runnable {
    public final RadioService service;
    public final Metadata metadata;
    public final int kind;

    public MetadataTask(RadioService service, Metadata metadata, int kind) {
        this.service = service;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            // Both checks are needed: other Metadata.Entry types have no title field, and a null
            // title is never passed on.
            if (entry instanceof IcyInfo && ((IcyInfo) entry).title != null) {
                service.onTrackMetadataChanged(((IcyInfo) entry).title);
            }
        }
    }
}

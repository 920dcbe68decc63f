/*
 * One invoke serves both the media3 ListenerSet.Event and r13 interfaces. Mode 0 reports a volume
 * change with the captured event time to an AnalyticsListener. Every other mode casts the captured
 * object to yads.oe and passes it, with level and the listener cast to yads.qe, to yads.si0.a.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import yads.r13;

public final class EventInvoker implements ListenerSet.Event, r13 {
    public final int mode;
    public final Object eventTime;
    public final float level;

    public EventInvoker(Object eventTime, float level, int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.level = level;
    }

    @Override public void invoke(Object listener) {
        switch (mode) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.eventTime;
                ((AnalyticsListener) listener).onVolumeChanged(eventTime, level);
                break;
            }
            default: {
                yads.oe owner = (yads.oe) eventTime;
                yads.si0.a(owner, level, (yads.qe) listener);
                break;
            }
        }
    }
}

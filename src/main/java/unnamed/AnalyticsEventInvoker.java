/*
 * Carries the arguments of one analytics callback so a ListenerSet can replay it on each
 * registered AnalyticsListener; the stored values reach every listener unchanged.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   /**
    * In media3's listener signatures this is the buffer size for an underrun, or the total load
    * time in milliseconds for a bandwidth estimate.
    */
   public final int value;
   /**
    * Buffer size in milliseconds for an underrun, or total bytes loaded for a bandwidth estimate;
    * secondValue is the time elapsed since the last feed, or the bitrate estimate.
    */
   public final long firstValue;
   public final long secondValue;

   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int value, long firstValue, long secondValue, int kind) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.value = value;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void invoke(Object listenerObject) {
      // Kind 0 is DefaultAnalyticsCollector's audio-underrun event and any other kind its
      // bandwidth-estimate event. Both pass eventTime, value, then firstValue and secondValue
      // in that order to the listener.
      switch(this.kind) {
         case 0: {
            long second = this.secondValue;
            AnalyticsListener listener = (AnalyticsListener)listenerObject;
            listener.onAudioUnderrun(this.eventTime, this.value, this.firstValue, second);
            break;
         }
         default: {
            long second = this.secondValue;
            AnalyticsListener listener = (AnalyticsListener)listenerObject;
            listener.onBandwidthEstimate(this.eventTime, this.value, this.firstValue, second);
         }
      }

   }
}

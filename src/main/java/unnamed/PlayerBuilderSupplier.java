/*
 * Guava supplier that hands back the single MediaSource.Factory given at construction.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
   public final int kind;
   public final MediaSource.Factory mediaSourceFactory;

   public PlayerBuilderSupplier(MediaSource.Factory mediaSourceFactory, int kind) {
      this.kind = kind;
      this.mediaSourceFactory = mediaSourceFactory;
   }

   /**
    * Kind 0 is DefaultPreloadManager.Builder's supplier, kinds 1, 2, 3 and any other kind
    * ExoPlayer.Builder's: each of those lambdas returns the same mediaSourceFactory.
    */
   @Override   public final Object get() {
      // Every branch yields the same stored reference, so the kind never changes the result, and
      // each call returns that same factory object rather than a new one.
      Object result;
      switch(this.kind) {
         case 0:
            result = this.mediaSourceFactory;
            break;
         case 1:
            result = this.mediaSourceFactory;
            break;
         case 2:
            result = this.mediaSourceFactory;
            break;
         case 3:
            result = this.mediaSourceFactory;
            break;
         default:
            result = this.mediaSourceFactory;
      }

      return result;
   }
}

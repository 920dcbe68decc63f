package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerBuilderSupplier implements InstanceSupplier {
   public final int kind;
   public final MediaSource.Factory mediaSourceFactory;

   public PlayerBuilderSupplier(MediaSource.Factory mediaSourceFactory, int kind) {
      this.kind = kind;
      this.mediaSourceFactory = mediaSourceFactory;
   }

   /**
    * Kind 0 goes through DefaultPreloadManager.Builder.c. Kinds 1, 2 and 3 map to
    * ExoPlayer.Builder j, p and c. Any other kind maps to h. Every call passes the same
    * mediaSourceFactory.
    */
   @Override   public final Object get() {
      Object result;
      switch(this.kind) {
         case 0:
            result = DefaultPreloadManager.Builder.c(this.mediaSourceFactory);
            break;
         case 1:
            result = ExoPlayer.Builder.j(this.mediaSourceFactory);
            break;
         case 2:
            result = ExoPlayer.Builder.p(this.mediaSourceFactory);
            break;
         case 3:
            result = ExoPlayer.Builder.c(this.mediaSourceFactory);
            break;
         default:
            result = ExoPlayer.Builder.h(this.mediaSourceFactory);
      }

      return result;
   }
}

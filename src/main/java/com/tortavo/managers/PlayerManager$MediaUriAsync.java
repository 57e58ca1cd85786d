package com.tortavo.managers;

import android.os.AsyncTask;
import android.util.Log;

import com.tortavo.models.PlayerTrack;

/**
 * Resolves one track's stream URI off the main thread, then hands the result to the manager's
 * stream URL listener on the main thread.
 */
class PlayerManager$MediaUriAsync extends AsyncTask<PlayerTrack, Void, String> {
   final PlayerManager this$0;

   PlayerManager$MediaUriAsync(PlayerManager manager) {
      this.this$0 = manager;
   }

   @Override
   protected String doInBackground(PlayerTrack... tracks) {
      // Only the first track is used; executing with no tracks throws
      // ArrayIndexOutOfBoundsException.
      return this.this$0.getMediaUriAfterDecidingPlayingMode(tracks[0], true);
   }

   @Override
   protected void onPostExecute(String streamUrl) {
      super.onPostExecute(streamUrl);
      StringBuilder builder = new StringBuilder();
      String message;
      if(streamUrl == null) {
         message = "NULL";
      } else {
         message = streamUrl;
      }

      Log.i("Streaming: ", builder.append(message).toString());
      // A cancelled task never reports, and a null URI is still passed to the listener.
      if(!this.isCancelled() && this.this$0._streamUrlListener != null) {
         this.this$0._streamUrlListener.OnSuccess(streamUrl);
      }

   }
}

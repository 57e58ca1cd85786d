/*
 * Resolves a track's media URI off the main thread through the manager, then logs it and passes it
 * to the manager's stream-URL listener.
 */
package com.tortavo.managers;

import android.os.AsyncTask;
import android.util.Log;

import com.tortavo.models.PlayerTrack;

class PlayerManager$MediaUriAsync extends AsyncTask<PlayerTrack, Void, String> {
   final PlayerManager manager;

   PlayerManager$MediaUriAsync(PlayerManager manager) {
      this.manager = manager;
   }

   @Override
   protected String doInBackground(PlayerTrack... tracks) {
      // Only the first track passed to execute is used, so at least one must be supplied.
      return this.manager.getMediaUriAfterDecidingPlayingMode(tracks[0], true);
   }

   @Override
   protected void onPostExecute(String streamUrl) {
      super.onPostExecute(streamUrl);
      String message;
      if(streamUrl == null) {
         message = "NULL";
      } else {
         message = streamUrl;
      }

      Log.i("Streaming: ", message);
      // A null URI still reaches the listener; only cancellation or a missing listener stops
      // delivery.
      if(!this.isCancelled() && this.manager._streamUrlListener != null) {
         this.manager._streamUrlListener.OnSuccess(streamUrl);
      }

   }
}

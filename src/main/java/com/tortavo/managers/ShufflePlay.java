/*
 * Shuffles a list of string ids by handing out their positions in random order, one round at a
 * time, through a single shared instance from getInstance. init sets the full list and fills a
 * pool of ids not yet played. getNextItem draws a random id from that pool, removes it, and
 * returns its index in the full list, refilling the pool when it runs empty. init must run before
 * enqueue or getNextItem, since both read the full list.
 */
package com.tortavo.managers;

import android.util.Log;

import com.tortavo.utilities.Util;

import java.util.ArrayList;

public class ShufflePlay {
    private static ShufflePlay mShufflePlay;
    private static final String TAG = "ShufflePlay";

    /**
     * Index in arrListOriginal of the item getNextItem last returned, starting at 0.
     */
    private int mCurrentlyPlayingItem;
    private ArrayList<String> arrListOriginal;
    /**
     * Ids not yet drawn in the current round.
     */
    private ArrayList<String> arrPositionsLeft;

    private ShufflePlay() {
        mCurrentlyPlayingItem = 0;
        arrPositionsLeft = new ArrayList<String>();

    }

    public static ShufflePlay getInstance() {
        if (mShufflePlay == null) {
            mShufflePlay = new ShufflePlay();
        }
        return mShufflePlay;
    }

    public void enqueue(String id) {
        for (int i = 0; i < arrPositionsLeft.size(); i++) {
            Log.d(TAG, "pos " + i + "; value " + arrPositionsLeft.get(i));
        }
        Log.d(TAG, "new size: " + arrPositionsLeft.size());
        // An id already in the full list is skipped, so each id is queued at most once.
        if (!arrListOriginal.contains(id)) {
            arrListOriginal.add(id);
            arrPositionsLeft.add(id);
        }
        for (int i = 0; i < arrPositionsLeft.size(); i++) {
            Log.d(TAG, "pos " + i + "; value " + arrPositionsLeft.get(i));
        }
    }

    public void enqueue(ArrayList<String> list) {
        for (int i = 0; i < arrPositionsLeft.size(); i++) {
            Log.d(TAG, "pos " + i + "; value " + arrPositionsLeft.get(i));
        }
        Log.d(TAG, "new size: " + arrPositionsLeft.size());
        for (String id : list) {
            if (!arrListOriginal.contains(id)) {
                arrListOriginal.add(id);
                arrPositionsLeft.add(id);
            }
        }
        for (int i = 0; i < arrPositionsLeft.size(); i++) {
            Log.d(TAG, "pos " + i + "; value " + arrPositionsLeft.get(i));
        }
    }

    /**
     * Get next item for playing
     */
    public int getNextItem() {
        int availableArraySize = arrPositionsLeft.size();
        // An empty pool means the round is over, so it is refilled from the full list.
        if (availableArraySize == 0) {
            init(arrListOriginal);
            availableArraySize = arrPositionsLeft.size();
        }
        int randomPos = Util.getRandomIndex(availableArraySize);

        String songId = arrPositionsLeft.get(randomPos);
        arrPositionsLeft.remove(songId);
        int pos = arrListOriginal.indexOf(songId);

        //make sure we don't play same song again and again; the song goes back into the pool
        if ((arrListOriginal != null) && (arrListOriginal.size() > 1) && (mCurrentlyPlayingItem == pos)) {
            arrPositionsLeft.add(songId);
            pos = getNextItem();
        } else {
            mCurrentlyPlayingItem = pos;
            Log.d(TAG, "getNextItem: randomPos " + randomPos + ", mCurrentlyPlayingItem: " + mCurrentlyPlayingItem);
        }

        return mCurrentlyPlayingItem;
    }

    public void init(ArrayList<String> items) {
        // The given list is kept by reference, so enqueue and removeItem change it.
        this.arrListOriginal = items;
        this.arrPositionsLeft = new ArrayList<String>();
        for (String s : this.arrListOriginal) {
            arrPositionsLeft.add(s);
        }
    }

    public void removeItem(String item) {
        // Removal is by value and takes the first match in each list.
        this.arrListOriginal.remove(item);
        this.arrPositionsLeft.remove(item);
    }

}

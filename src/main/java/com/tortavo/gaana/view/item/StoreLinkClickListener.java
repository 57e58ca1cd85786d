/*
 * Opens a discover tag's store link in a viewer app: a full http or https address is opened as it
 * is, and anything else is taken as an app id and opened through a market details URI.
 */
package com.tortavo.gaana.view.item;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanemex.models.DiscoverTags.DiscoverTag;

class StoreLinkClickListener implements View.OnClickListener {
    private final DiscoverItemView discoverItemView;
    private final DiscoverTag tag;

    StoreLinkClickListener(final DiscoverItemView discoverItemView, final DiscoverTag tag) {

        this.discoverItemView = discoverItemView;
        this.tag = tag;
    }

    @Override
    public void onClick(final View v) {
        if (this.tag.getGoogle_play_url().startsWith("http://") || this.tag.getGoogle_play_url().startsWith("https://")) {
            this.discoverItemView.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.tag
                    .getGoogle_play_url())));
        } else {
            this.discoverItemView.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + this.tag.getGoogle_play_url())));
        }
    }
}

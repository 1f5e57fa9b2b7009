/*
 * Fills the map-card header from the activity's current card. It loads the card image at the
 * activity's image size, sets the name, address, summary and phone texts, attaches the dial
 * listener and sets the header title to the card's name.
 */
package unnamed;

import cn.ralrotra.client3246801.MapCardActivity;

public final class MapCardLoader implements Runnable {
    final MapCardActivity activity;

    public MapCardLoader(MapCardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // The same width and height go both into the URL built by DebugLog.getImageUrl and into
        // the loader call itself.
        this.activity.imageLoader.loadImage(
                this.activity,
                DebugLog.getImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)),
                MapCardActivity.getImageView(this.activity),
                activity.defaultImage,
                MapCardActivity.getImageWidth(this.activity),
                MapCardActivity.getImageHeight(this.activity),
                null,
                0);
        MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getSummaryView(this.activity).setText(MapCardActivity.getCard(this.activity).summary);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        // The dial listener gets this loader so it can reach the activity and read the card's
        // phone number when clicked.
        MapCardActivity.getDialButton(this.activity).setOnClickListener(new DialClickListener(this));
        activity.setHeaderTitle(MapCardActivity.getCard(this.activity).name);
    }
}

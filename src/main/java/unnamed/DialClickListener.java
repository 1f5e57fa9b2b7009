/*
 * Opens the dialer with the current map card's phone number as a tel: URI. ACTION_DIAL only fills
 * in the number; the user still places the call. The card is read at click time.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3246801.MapCardActivity;

final class DialClickListener implements android.view.View.OnClickListener {
    private MapCardLoader loader;

    DialClickListener(MapCardLoader loader)
    {
        this.loader = loader;
    }

    public final void onClick(View v)
    {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.loader.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        this.loader.activity.startActivity(intent);
    }
}

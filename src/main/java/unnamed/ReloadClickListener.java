/*
 * Starts a new ImageLoadTask for the viewer's current source id on every click, since an AsyncTask
 * instance can be executed only once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.ImageViewerActivity;

final class ReloadClickListener implements View.OnClickListener {

    private ViewerMenuAdapter adapter;

    ReloadClickListener( ViewerMenuAdapter cDialog) {
        adapter = cDialog;
    }

    @Override
    public final void onClick( View view) {
        new ImageLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}

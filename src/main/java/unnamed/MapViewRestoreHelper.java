/*
 * Hands a saved Bundle to the shared map view's onRestoreInstanceState; the view passed to the
 * constructor is never stored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3246801.view.CListMapView;

public class MapViewRestoreHelper
{
    public MapViewRestoreHelper(CListMapView activity){
    }

    public void restoreState(Bundle b)
    {
        CListMapView.getMapView().onRestoreInstanceState(b);
    }
}

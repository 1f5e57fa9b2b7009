/*
 * Pauses the map view returned by CListMapView's static getter; the constructor argument is
 * ignored.
 */
package unnamed;

import cn.ralrotra.client3246801.view.CListMapView;

public class MapViewPauseHelper
{
    public MapViewPauseHelper(CListMapView activity){

    }

    public void pause()
    {
        CListMapView.getMapView().onPause();
    }
}

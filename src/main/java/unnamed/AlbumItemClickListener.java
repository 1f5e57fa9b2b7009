/*
 * Deletes one photo from the album when its cell is clicked. For a type 1 photo it first unchecks
 * every gallery entry whose path matches, then removes the photo from the shared list, stores the
 * new count, updates the "N/9" label and refreshes the album adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener
{
    private int position;
    private AlbumAdapter adapter;
    
    AlbumItemClickListener(AlbumAdapter aAdapter, int aPos)
    {
    	adapter = aAdapter;
    	position = aPos;
    }
    
	@Override
	public final void onClick(View v)
	{
        // The type and path are read here, before the removal below, because afterwards position
        // points at a different entry.
        if (WeShopAlbumView.getPhotoList(adapter.albumView).get(position).type == 1)
        {
            // The loop keeps going past the first match, so duplicate paths in the gallery are all
            // unchecked.
            for (int i = 0; i < WeShopAlbumView.getGalleryState(adapter.albumView).paths.size(); i++)
            {
                if (("" + WeShopAlbumView.getGalleryState(adapter.albumView).paths.get(i)).equals(WeShopAlbumView
                    .getPhotoList(adapter.albumView).get(position).path))
                {
                    WeShopAlbumView.getGalleryState(adapter.albumView).checked.set(i, false);
                }
            }
            WeShopAlbumView.getGalleryAdapter(adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getPhotoList(adapter.albumView).remove(position);
        // getCount is read after the removal; example: 5 entries drop to 4, so the stored count
        // and label become 3 and "3/9".
        WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
	}
}

/*
 * Backs the album grid with the photo list held by a WeShopAlbumView, reading it afresh through
 * WeShopAlbumView.getPhotoList on every call so list changes show up after notifyDataSetChanged.
 * Cells are reused by caching their ImageView in the view tag, only entries of type 1 get an image
 * loaded, and each cell gets an AlbumItemClickListener bound to its position that removes that
 * photo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAlbumView;

public final class AlbumAdapter 
extends BaseAdapter
{
    final WeShopAlbumView albumView;
	
    public AlbumAdapter(WeShopAlbumView aView)
	{
    	albumView = aView;
	}
		
	@Override
	public final Object getItem(int position) 
	{
		return WeShopAlbumView.getPhotoList(this.albumView).get(position);
	}

	//列表最后一项不计入数量
	@Override
	public final int getCount() 
	{
		// Example: with 4 entries the grid shows 3 cells, positions 0 to 2, while getItem and
		// getView still index the full list.
		return WeShopAlbumView.getPhotoList(this.albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) 
	{
	    return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
	    final AlbumPhoto item = WeShopAlbumView.getPhotoList(albumView).get(position);
		if (item != null) 
		{
		    View view = null;
	        ImageView iv = null;
            // A recycled view is taken only when it carries a tag, since the tag is where the
            // ImageView lookup is cached.
            if (convertView != null && convertView.getTag() != null)
            {
                view = convertView;
                iv = (ImageView) view.getTag();
            }
            else
            {
                // Inflated with a null root, so the item layout's root layout parameters are not
                // attached here.
                view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.myshop_album_item, null);
                iv = (ImageView)view.findViewById(R.id.myshop_imageview);
                view.setTag(iv);
            }
            
            // Only type 1 entries trigger an image load; for other types the ImageView is left as
            // inflated or reused.
            if (item.type == 1)
            {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), item.path + "", iv, null, 0, 0, null, 5);
            }
            // A new listener is set on every bind so a click refers to the position this view was
            // last bound to.
            view.setOnClickListener(new AlbumItemClickListener(this,position));
			return view;
		}
		// A null entry returns convertView as passed, without binding anything.
		return convertView;
	}
}

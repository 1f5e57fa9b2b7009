/*
 * Starts the system camera to add a photo to the album, writing the picture to a fixed camera.jpg
 * under the app's external files directory. A click first checks that the album has room and that
 * external storage is mounted; a full album plays the tip animation, and unmounted storage shows
 * an alert naming the storage state. The capture path is stored on the WeShopAlbumView before the
 * file is created, and the camera is started for a result with request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener
implements View.OnClickListener
{
    private AlbumPictureAdapter adapter;
    
    CameraCaptureListener(AlbumPictureAdapter aAdapter)
    {
        adapter = aAdapter;
    }
    
    @Override
    public final void onClick(View v) 
    {
        //先检查照片数量和SD卡状态
    	if (WeShopAlbumView.getPhotoList(adapter.albumView).size() < 10)
    	{
    		String state = Environment.getExternalStorageState();
    		if (state.equals(Environment.MEDIA_MOUNTED))
    		{
                 // The resulting path is the storage root followed by /Android/data/, the package
                 // name and /files/camera.jpg.
                 WeShopAlbumView.setCameraPath(adapter.albumView, 
                	Environment.getExternalStorageDirectory().getAbsolutePath()
            		+ File.separatorChar + "Android" + File.separatorChar 
            		+ "data" + File.separatorChar + WeShopAlbumView.getActivity(adapter.albumView).getPackageName()
            		+ File.separatorChar + "files" + File.separatorChar + "camera.jpg");
                             		
            	File file = new File(WeShopAlbumView.getCameraPath(adapter.albumView));
            	try
            	{
            		// An existing camera.jpg is reused as is; otherwise its directories and an
            		// empty file are created so the camera has a target.
            		if (!file.exists())
            		{
            			file.getParentFile().mkdirs();
            			file.createNewFile();
            		}
            	} 
            	catch (IOException e)
            	{
            	    // A failure is only logged; the capture intent below is still sent with the
            	    // same file URI.
            	    DebugLog.logError("ZhuiDebug", "Could not create file.", e);
            	}
            	DebugLog.log("ZhuiDebug", WeShopAlbumView.getCameraPath(adapter.albumView));
            	Uri uri = Uri.fromFile(file);
            	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	
            	// EXTRA_OUTPUT makes the camera write the full picture to this file rather than
            	// returning only a thumbnail in the result.
            	intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            	WeShopAlbumView.getActivity(adapter.albumView).startActivityForResult(intent, 50001);
    		}
    		else
    		{
    			AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.albumView));
                // The raw value from getExternalStorageState is appended so the message shows
                // which state blocked the capture.
                builder.setMessage(WeShopAlbumView.getActivity(adapter.albumView).getString(R.string.myshop_storagefail) + state);
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
    		}
    	}
    	else
    	{
    		//照片库已满，播放提示动画
    	    WeShopAlbumView.getTipView(adapter.albumView).startAnimation(WeShopAlbumView.getTipAnimation(adapter.albumView));
    	}
    }

}

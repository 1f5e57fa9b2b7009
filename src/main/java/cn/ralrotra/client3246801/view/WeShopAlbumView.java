/*
 * Lets the user choose up to nine pictures from the device album named in the intent, or take one
 * with the camera, and hands the chosen list back to the caller. photoList holds the choices plus
 * one trailing non-picture entry, so indexOf stops before that entry and addPhoto inserts in front
 * of it. galleryState keeps the device paths with a parallel checked flag for each path, filled
 * once by findPictures from the initial choices. toggle and the camera result change both
 * structures, and then update refreshes the counter and both grids.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActivityResultCallback;
import unnamed.AlbumAdapter;
import unnamed.AlbumPictureAdapter;
import unnamed.AlbumPhoto;
import unnamed.GalleryState;

/**
 * The picture picker: the pictures of the album "CoverInfo" to check, a camera cell, and the strip
 * of chosen pictures (at most 9). Done returns result 50000 with "SelectedPics". The chosen list
 * ends with one entry that is not a picture.
 */
public class WeShopAlbumView extends LinearLayout {
	public static final int ACTION_TYPE = 200007;
	public static final int MAX_PHOTOS = 9;
	private BaseActivity activity;
	/**
	 * Always ends with one entry that is not a picture. A new list gets AlbumPhoto(0, "") for
	 * this, and a list from the intent must already end the same way, since indexOf and addPhoto
	 * both skip the last slot.
	 */
	private ArrayList<AlbumPhoto> photoList;
	/**
	 * Copied from the strip adapter's count on each update; nothing else here keeps it in step
	 * with photoList.
	 */
	private int photoCount;
	private TextView countText;
	private AlbumAdapter albumAdapter;
	private GalleryState galleryState = new GalleryState();
	private AlbumPictureAdapter galleryAdapter;
	private String cameraPath;
	private TextView tipView;
	private Animation tipAnimation;

	public WeShopAlbumView(final BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		Intent intent = activity.getIntent();
		photoList = intent.getParcelableArrayListExtra("SelectedPics");
		if (photoList == null || photoList.isEmpty()) {
			photoList = new ArrayList<AlbumPhoto>();
			photoList.add(new AlbumPhoto(0, ""));
		}
		Serializable cover = intent.getSerializableExtra("CoverInfo");
		// Must run after photoList is set, because each found path is marked checked by looking it
		// up there. A missing CoverInfo passes null, which queries every picture.
		findPictures(cover == null ? null : cover.toString());
		LinearLayout top = new LinearLayout(activity);
		countText = new TextView(activity);
		top.addView(countText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button done = new Button(activity);
		done.setText(R.string.weshop_album_done);
		done.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The returned list still carries the trailing non-picture entry.
				activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photoList));
				activity.finish();
			}
		});
		top.addView(done);
		addView(top);
		tipView = new TextView(activity);
		tipView.setText(R.string.weshop_album_full);
		tipView.setVisibility(INVISIBLE);
		// Fades the full-album tip from opaque to clear over 1.5 seconds; the listener makes the
		// tip visible only while the fade runs.
		tipAnimation = new AlphaAnimation(1.0F, 0.0F);
		tipAnimation.setDuration(1500);
		tipAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				tipView.setVisibility(VISIBLE);
			}

			public void onAnimationEnd(Animation animation) {
				tipView.setVisibility(INVISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		addView(tipView);
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		galleryAdapter = new AlbumPictureAdapter(this);
		grid.setAdapter(galleryAdapter);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		GridView strip = new GridView(activity);
		strip.setNumColumns(MAX_PHOTOS);
		albumAdapter = new AlbumAdapter(this);
		strip.setAdapter(albumAdapter);
		// The strip is two cells high, with nine cells to a row, in integer pixels: a 1080-pixel
		// screen gives 1080 / 9 * 2 = 240.
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth / MAX_PHOTOS * 2));
		activity.setActivityResultCallback(new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only an OK result for request 50001 adds cameraPath, which must have been set
				// with setCameraPath before the camera opened. When the list is already full, the
				// tip plays and no update happens.
				if (requestCode == 50001 && resultCode == Activity.RESULT_OK && addPhoto(cameraPath))
					update();
			}
		});
		// Runs last, once countText and both adapters exist.
		update();
	}

	/** The pictures of the album on this device, newest first. */
	private void findPictures(String album) {
		// Selects only the pictures whose bucket name equals album when one is given, else every
		// picture, ordered by DATE_ADDED descending. try-with-resources closes the cursor, and a
		// null cursor is skipped by the loop. A RuntimeException from the query, such as refused
		// storage access, leaves the gallery empty, so only the camera remains.
		try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, album == null ? null
						: MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", album == null ? null
						: new String[] { album }, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
			while (cursor != null && cursor.moveToNext()) {
				galleryState.paths.add(cursor.getString(0));
				// paths and checked grow together, so one index names the same picture in both.
				galleryState.checked.add(indexOf(cursor.getString(0)) >= 0);
			}
		} catch (RuntimeException e) {
			// no access to the pictures: only the camera
		}
	}

	private int indexOf(String path) {
		// Stops one short of the end so the trailing non-picture entry is never matched, and
		// compares only type 1 entries. Returns -1 when the path is absent.
		for (int i = 0; i < photoList.size() - 1; i++)
			if (photoList.get(i).type == 1 && path.equals(photoList.get(i).path))
				return i;
		return -1;
	}

	/** Chooses the device picture, or unchooses it when chosen; the tip shows when 9 are chosen. */
	public static void toggle(WeShopAlbumView v, int index) {
		String path = v.galleryState.paths.get(index);
		// Unchecking removes the picture's entry from photoList; checking marks the cell only if
		// addPhoto accepted the picture.
		if (v.galleryState.checked.get(index)) {
			v.galleryState.checked.set(index, false);
			v.photoList.remove(v.indexOf(path));
			v.update();
		} else if (v.addPhoto(path)) {
			v.galleryState.checked.set(index, true);
			v.update();
		}
	}

	private boolean addPhoto(String path) {
		// The size counts the trailing entry. Eight pictures give a size of 9, so one more is
		// allowed; nine pictures give 10 > 9, so the tip plays instead.
		if (photoList.size() > MAX_PHOTOS) {
			tipView.startAnimation(tipAnimation);
			return false;
		}
		// Inserts just before the trailing entry, so that entry stays last.
		photoList.add(photoList.size() - 1, new AlbumPhoto(1, path));
		return true;
	}

	private void update() {
		// The count comes from the strip adapter, so the "n/9" text shows whatever that adapter
		// reports.
		photoCount = albumAdapter.getCount();
		countText.setText(photoCount + "/" + MAX_PHOTOS);
		albumAdapter.notifyDataSetChanged();
		galleryAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList<AlbumPhoto> getPhotoList(WeShopAlbumView v) {
		return v.photoList;
	}

	public static void setPhotoCount(WeShopAlbumView v, int count) {
		v.photoCount = count;
	}

	public static TextView getCountText(WeShopAlbumView v) {
		return v.countText;
	}

	public static AlbumAdapter getAlbumAdapter(WeShopAlbumView v) {
		return v.albumAdapter;
	}

	public static GalleryState getGalleryState(WeShopAlbumView v) {
		return v.galleryState;
	}

	public static AlbumPictureAdapter getGalleryAdapter(WeShopAlbumView v) {
		return v.galleryAdapter;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static View getTipView(WeShopAlbumView v) {
		return v.tipView;
	}

	public static Animation getTipAnimation(WeShopAlbumView v) {
		return v.tipAnimation;
	}
}

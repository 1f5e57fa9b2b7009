/*
 * Builds the evaluation form in code: an add-picture image, a hidden four-column picture grid, and
 * below them a five-star rating, a text field with a counter, and a submit button. The constructor
 * records the name of the device's first picture album, wires the listeners, registers a callback
 * for activity results, and asks a WeShopEvaluationRefresher to refresh. The pick, upload, text
 * and submit listeners share the page's state through the static accessors: the current action,
 * the picked pictures and their grid adapter, the uploaded picture groups, and the rating and
 * text. getQuery builds the submitted query from the action and the rating.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.PicGridAdapter;
import unnamed.PicGroup;
import unnamed.WeShopEvaluationAddPicListener;
import unnamed.WeShopEvaluationDismissListener;
import unnamed.WeShopEvaluationRefresher;
import unnamed.WeShopEvaluationResultListener;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;

/**
 * Evaluates an order, or comments on a product: a rating, up to 140 characters and pictures, which
 * are uploaded as soon as they are picked.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private final BaseActivity activity;
	private ActionItem item;
	/**
	 * The picked pictures; setPics replaces the list as a whole.
	 */
	private ArrayList<AlbumPhoto> pics = new ArrayList<AlbumPhoto>();
	private PicGridAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> albums = new ArrayList<String>();
	/**
	 * The groups already uploaded; the list object is never replaced, only read and changed
	 * through getUploaded.
	 */
	private final List<PicGroup> uploaded = new ArrayList<PicGroup>();
	private final ImageView single;
	private final GridView grid;
	private final LinearLayout form;
	private final RatingBar rating;
	private final EditText input;
	private final TextView counter;

	public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		findAlbums();
		single = new ImageView(activity);
		single.setId(View.generateViewId());
		single.setImageResource(R.drawable.weshop_add_pic);
		single.setOnClickListener(new WeShopEvaluationAddPicListener(this));
		addView(single);
		grid = new GridView(activity);
		grid.setId(R.id.weshop_evaluation_pic_grid);
		grid.setNumColumns(4);
		// Hidden at start; the form is laid out below the single add-picture image, not below the
		// grid.
		grid.setVisibility(GONE);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		rating = new RatingBar(activity);
		rating.setNumStars(5);
		// Whole stars only, so the int cast in getQuery loses nothing.
		rating.setStepSize(1);
		form.addView(rating, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		input = new EditText(activity);
		input.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
		form.addView(input);
		counter = new TextView(activity);
		form.addView(counter);
		Button submit = new Button(activity);
		submit.setText(R.string.weshop_evaluation_submit);
		submit.setOnClickListener(new WeShopEvaluationSubmitListener(this, item));
		form.addView(submit);
		LayoutParams below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		below.addRule(BELOW, single.getId());
		addView(form, below);
		// Results coming back to the activity, such as a picked picture, go to this page's
		// listener.
		activity.setActivityResultCallback(new WeShopEvaluationResultListener(this));
		new WeShopEvaluationRefresher(this).onRefreshRequested();
	}

	/** The album of the device's first picture, by name: the one the picker opens. */
	private void findAlbums() {
		try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null)) {
			// Reads only the first row: a null cursor or no pictures leave albums empty, and so
			// does a query that throws.
			if (cursor != null && cursor.moveToNext())
				albums.add(cursor.getString(0));
		} catch (RuntimeException e) {
			// no access to the pictures: no albums
		}
	}

	public static ActionItem getItem(WeShopEvaluationView v) {
		return v.item;
	}

	/** Binds the page to the action anew: no rating, no text. */
	public static void bindItem(WeShopEvaluationView v, ActionItem item) {
		v.item = item;
		// Resetting the rating to 0 means hasRating is false again until the user picks stars.
		v.rating.setRating(0);
		v.input.setText("");
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new WeShopEvaluationDismissListener(v)).show();
	}

	/**
	 * Raw ArrayList: the caller must pass AlbumPhoto items, since getPics hands the list out as
	 * ArrayList<AlbumPhoto>.
	 */
	public static void setPics(WeShopEvaluationView v, ArrayList pics) {
		v.pics = pics;
	}

	public static void setAdapter(WeShopEvaluationView v, PicGridAdapter adapter) {
		v.adapter = adapter;
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static TextView getCounter(WeShopEvaluationView v) {
		return v.counter;
	}

	public static List<String> getAlbums(WeShopEvaluationView v) {
		return v.albums;
	}

	public static ArrayList<AlbumPhoto> getPics(WeShopEvaluationView v) {
		return v.pics;
	}

	public static Handler getUiHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static View getSingle(WeShopEvaluationView v) {
		return v.single;
	}

	public static GridView getGrid(WeShopEvaluationView v) {
		return v.grid;
	}

	public static PicGridAdapter getAdapter(WeShopEvaluationView v) {
		return v.adapter;
	}

	public static View getForm(WeShopEvaluationView v) {
		return v.form;
	}

	public static EditText getInput(WeShopEvaluationView v) {
		return v.input;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Submitting needs a rating. */
	public static boolean hasRating(WeShopEvaluationView v) {
		return v.rating.getRating() > 0;
	}

	public static List<PicGroup> getUploaded(WeShopEvaluationView v) {
		return v.uploaded;
	}

	/** The order's query with the rating. */
	public static String getQuery(WeShopEvaluationView v) {
		// For example, an actionParam of "OrderId=5" and four stars give "OrderId=5&Rating=4".
		return v.item.actionParam + "&Rating=" + (int) v.rating.getRating();
	}
}

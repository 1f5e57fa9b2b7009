/*
 * Builds the form for a receiver address. It is prefilled from the ReceiverInfo extra of the
 * activity's intent, or from a blank ReceiverInfo when none was passed. The three region texts are
 * filled through the city picker: CityListClickListener opens it, and CityPickResultListener,
 * registered as the activity's result callback, gets the result. The save listener reads the
 * edits, the checkbox, the chosen cities and the modify flag through the static accessors. The
 * handler lets those helpers post work back to the main thread.
 */
package cn.ralrotra.client3246801.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.CityListClickListener;
import unnamed.CityPickResultListener;
import unnamed.AddressMessageOkListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/** Adds a receiver address, or edits one ("IsModify" with its "ReceiverInfo"). */
public class WeShopReceiverAddressAddView extends LinearLayout {
	public LoadingDialog loadingDialog;
	private final BaseActivity activity;
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
	 * them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final boolean modify;
	private ReceiverInfo receiverInfo;
	/**
	 * A raw list that stays null until setSelectedCities stores the picker's choice.
	 */
	private List selectedCities;
	/**
	 * Province, city and district in that order, as the three accessors below index them.
	 */
	private final TextView[] regionTexts = new TextView[3];
	private final EditText addressEdit, nameEdit, mobileEdit, postCodeEdit;
	private final CheckBox defaultBox;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		// False when the extra is missing, so a plain start adds a new address.
		modify = activity.getIntent().getBooleanExtra("IsModify", false);
		receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		if (receiverInfo == null)
			receiverInfo = new ReceiverInfo();
		LinearLayout region = new LinearLayout(activity);
		// A limit of 4 keeps any spaces of the street part in the last piece: "A B C No 5 Road"
		// gives A, B, C and "No 5 Road". The region texts are filled only when all four pieces
		// exist; with fewer, they keep their hint.
		String[] names = receiverInfo.fullAddress.split(" ", 4);
		for (int i = 0; i < 3; i++) {
			regionTexts[i] = new TextView(activity);
			regionTexts[i].setHint(R.string.please_select_local);
			if (names.length == 4)
				regionTexts[i].setText(names[i]);
			region.addView(regionTexts[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The whole row is the click target, so a tap on any of the three texts opens the city
		// list.
		region.setOnClickListener(new CityListClickListener(this));
		addView(region);
		addressEdit = edit(R.string.please_input_address, receiverInfo.address);
		nameEdit = edit(R.string.please_input_receiver_name, receiverInfo.receiverName);
		mobileEdit = edit(R.string.please_input_receiver_mobileno, receiverInfo.mobileNumber);
		postCodeEdit = edit(R.string.please_input_receiver_postcode, receiverInfo.postCode);
		defaultBox = new CheckBox(activity);
		defaultBox.setText(R.string.weshop_address_default);
		defaultBox.setChecked(receiverInfo.isDefault);
		addView(defaultBox);
		Button save = new Button(activity);
		save.setText(R.string.weshop_address_save);
		save.setOnClickListener(new ReceiverAddressSaveClickListener(this));
		addView(save);
		// Registered on the activity so the city picker's result comes back to this form.
		activity.setActivityResultCallback(new CityPickResultListener(this));
	}

	/**
	 * Creates a hinted edit with the given text and appends it at once, so the order of the edit
	 * calls decides the order on screen.
	 */
	private EditText edit(int hint, String text) {
		EditText edit = new EditText(activity);
		edit.setHint(hint);
		edit.setText(text);
		addView(edit);
		return edit;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		// The OK button is handled by AddressMessageOkListener, which is given this form.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new AddressMessageOkListener(v)).show();
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, List cities) {
		v.selectedCities = cities;
	}

	public static List getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
		return v.regionTexts[0];
	}

	public static TextView getCityText(WeShopReceiverAddressAddView v) {
		return v.regionTexts[1];
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
		return v.regionTexts[2];
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
		return v.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
		return v.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return v.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return v.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		return v.defaultBox.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}
}

/*
 * Holds one receiver address, built either empty or from a JSON node where each key fills one
 * field. It is Serializable, so it can be put into an Intent or a Bundle.
 */
package unnamed;

import java.io.Serializable;

/** A receiver address of the user. */
public final class ReceiverInfo implements Serializable {
	public long receiverId;
	public int provinceId;
	public int cityId;
	public int districtId;
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	/** Province, city, district and address, space-separated. */
	public String fullAddress = "";
	/**
	 * areaCode, phoneNumber and phoneExt are not read by the JSON constructor and stay empty
	 * unless something sets them.
	 */
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * Every key is read with an opt method, so a missing key yields a default value instead of an
	 * exception.
	 */
	public ReceiverInfo(JsonNode node) {
		receiverId = node.optLong("ReceiverID");
		provinceId = node.optInt("Province");
		cityId = node.optInt("City");
		districtId = node.optInt("District");
		address = node.optString("Address");
		receiverName = node.optString("ReceiverName");
		mobileNumber = node.optString("MobileNumber");
		postCode = node.optString("PostCode");
		fullAddress = node.optString("FullAddress");
		isDefault = node.optBoolean("IsDefault");
	}
}

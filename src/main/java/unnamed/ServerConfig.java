/*
 * Static holder for request settings: the API path extension, the current login string, the server
 * address from resources and the query suffix appended to every request URL.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3246801.R;

import java.net.URLEncoder;

/**
 * Where the server is and what every request carries.
 */
public final class ServerConfig {
	/** The file extension of the API paths. */
	public static String extension = "json";
	/** The login string of the logged-in user; empty when nobody is logged in. */
	public static String loginString = "";

	/** The server address of the settings, or the override when one is given. */
	public static String getServerUrl(Context ctx, String override) {
		// A null and an empty override both fall back to the server_url resource, so callers pass
		// "" to mean none.
		if (override != null && !override.equals(""))
			return override;
		return ctx.getString(R.string.server_url);
	}

	/** The query parameters every request ends with, each behind an "&". */
	public static String getCommonParams(Context ctx) {
		try {
			// The suffix starts with "&", so the URL it is appended to must already contain a "?"
			// query.
			return "&appid=" + ctx.getString(R.string.client_name) + "&loginstr="
					+ URLEncoder.encode(loginString, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this wrap only satisfies the checked exception.
			throw new IllegalStateException(e);
		}
	}
}

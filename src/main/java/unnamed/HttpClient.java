/*
 * Fetches server answers over HttpURLConnection and turns them into JsonNode objects or Bitmaps.
 * Both request and downloadBitmap go through fetch, which reads the whole body into memory and
 * always disconnects. request may also keep answer bodies in a static map keyed by the full URL,
 * locking on the map so tasks on several threads can share it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The server calls. Run them off the UI thread.
 */
public final class HttpClient {
	/**
	 * Maps each URL to its body; nothing removes entries, so a cached URL keeps returning the same
	 * body for the life of the process.
	 */
	private static final HashMap<String, String> cache = new HashMap<String, String>();

	/**
	 * Fetches the url and parses its JSON. With useCache and a positive cacheTime, an answer fetched
	 * before is reused; noCache always fetches anew.
	 */
	public static JsonNode request(Context ctx, String url, int cacheTime, boolean useCache,
			boolean noCache) throws IOException, org.json.JSONException {
		// For example, useCache true, noCache false and cacheTime 60 use the cache, while
		// cacheTime 0 or noCache true skip both the read and the write.
		boolean cached = useCache && !noCache && cacheTime > 0;
		String body;
		synchronized (cache) {
			body = cached ? cache.get(url) : null;
		}
		// The lock is not held while fetching, so two threads may fetch the same URL and the later
		// put wins.
		if (body == null) {
			// The body is always decoded as UTF-8, whatever charset the response names.
			body = new String(fetch(url), "UTF-8");
			if (cached)
				synchronized (cache) {
					cache.put(url, body);
				}
		}
		return new JsonNode(body);
	}

	/** The image at url, or null when it can't be had. */
	public static Bitmap downloadBitmap(Context ctx, String url) {
		try {
			byte[] data = fetch(url);
			// decodeByteArray returns null for bytes that are not an image, so null also covers a
			// bad body.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			DebugLog.log("HttpClient", "no image at " + url + ": " + e);
			return null;
		}
	}

	static byte[] fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			// Any status other than 200 becomes an IOException, which request passes on and
			// downloadBitmap turns into null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}

/*
 * Registers a logout endpoint, an app-update lookup and a /media/ path, and adds four actions to
 * the server's shared menu. Logout drops the request's loginstr session. The update lookup finds
 * the app id's entry in releases. /media/ answers a three-second 8 kHz mono WAV sine tone, pitched
 * from 220 to 879 Hz by the path's hash.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** The stand-in server's endpoints of the media screens. */
public final class MediaEndpoints {
	/** The latest release of each app id: version, date and download path. */
	public static final Map<String, String[]> releases = new HashMap<String, String[]>();

	static void install(final StubServer server) {
		releases.put("client3246801", new String[] { "1.1", "2026-12-01", "/download/client3246801.apk" });
		Map<String, Object> video = StubServer.action(0, 0, 7001, 0, "Video", "");
		video.put("RequestUrl", "/media/film.wav");
		server.menu.add(video);
		server.menu.add(StubServer.action(0, 0, 7002, 0, "Options", ""));
		server.menu.add(StubServer.action(0, 0, 7003, 0, "Files", ""));
		Map<String, Object> picture = StubServer.action(0, 0, 7004, 0, "Picture", "");
		picture.put("SourceID", "picture1");
		server.menu.add(picture);
		// logs the request's session out
		server.json("/weshop/login/WsUserLogout.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				if (server.user(params) == null)
					return Json.fail("You are not logged in.");
				server.sessions.remove(params.get("loginstr"));
				return Json.ok();
			}
		});
		// the latest release of the request's app
		server.json("/utility/Update.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String[] release = releases.get(params.get("appid"));
				if (release == null)
					return Json.fail("There is no release of this app.");
				return Json.ok("Version", release[0], "UpdateTime", release[1],
						"DownloadUrl", StubServer.URL + release[2]);
			}
		});
		// a media file: a tone of three seconds whose pitch follows from the name
		server.server.createContext("/media/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String name = exchange.getRequestURI().getPath();
				StubServer.send(exchange, 200, "audio/wav", tone(220 + Math.abs(name.hashCode() % 660), 3));
			}
		});
	}

	/** A WAV file of a sine tone, 8 kHz, 16 bits, mono. */
	static byte[] tone(int hertz, int seconds) throws IOException {
		int rate = 8000;
		byte[] pcm = new byte[rate * seconds * 2];
		for (int i = 0; i < rate * seconds; i++) {
			short sample = (short) (Math.sin(2 * Math.PI * hertz * i / rate) * 8000);
			pcm[2 * i] = (byte) sample;
			pcm[2 * i + 1] = (byte) (sample >> 8);
		}
		AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, rate * seconds),
				AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}
}

/*
 * Gives the server a fixed start page and builds web-mode maps pointing at it.
 */
package stubserver;

import java.util.Map;

/**
 * The stand-in server's endpoints of the web screens: the web app's start page, and the home's
 * "WebModeInfo" and "AdvInfo" (none unless set), which make the app start in web mode.
 */
public final class WebEndpoints {
	public static Map<String, Object> webModeInfo;
	public static Map<String, Object> advInfo;

	static void install(StubServer server) {
		server.page("/web/index.html", "<html><head><title>Web shop</title></head><body>"
				+ "<a href=\"javascript:zhuievent.openAction('{\\\"ActionType\\\":0}')\">Open</a>"
				+ "<input type=\"file\" accept=\"image/*\"></body></html>");
	}

	/** The web mode of a start page on this server. */
	public static Map<String, Object> webMode(boolean fullScreen, boolean landscape, boolean showNavigation) {
		return Json.map("StartUrl", StubServer.URL + "/web/index.html", "FullScreen", fullScreen,
				"Landscape", landscape, "Portrait", !landscape, "ShowNavigation", showNavigation);
	}
}

/*
 * Holds one socket to the push server on a background thread and stops itself when that connection
 * drops. onStartCommand opens the connection once. listen sends the login line, feeds every
 * received line to CheckTask.deliver and, if the socket was not closed deliberately, marks the
 * loss and stops the service. onDestroy closes the socket and sends the destroy broadcast only
 * after such a loss.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import cn.ralrotra.client3246801.BootReceiver;
import cn.ralrotra.client3246801.R;
import unnamed.CheckTask;
import unnamed.DebugLog;
import unnamed.JsonNode;
import unnamed.ServerConfig;

/**
 * The push service (mode "socket"): keeps a connection to the push server (string push_server,
 * host:port), sends the login string and the last message id, and hands each message line (JSON)
 * to BootReceiver as a push broadcast. A lost connection ends the service with the broadcast
 * "cn.ralrotra.push.destroy", on which BootReceiver starts it again.
 */
public class TuisongService extends Service {
	private Socket socket;
	private boolean lost;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only the first start creates the socket and its thread; later start commands keep the
		// running connection.
		if (socket == null) {
			socket = new Socket();
			new Thread(new Runnable() {
				public void run() {
					listen();
				}
			}).start();
		}
		// START_STICKY asks the system to recreate the service after it has been killed.
		return START_STICKY;
	}

	private void listen() {
		SharedPreferences settings = getSharedPreferences("cn.ralrotra.client3246801_preferences", MODE_PRIVATE);
		try {
			String[] server = getString(R.string.push_server).split(":");
			// push_server must read host:port, and the connect gives up after 10 seconds.
			socket.connect(new java.net.InetSocketAddress(server[0], Integer.parseInt(server[1])), 10000);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			// Without a stored NewLastID, 0 is sent.
			out.println(ServerConfig.loginString + " " + settings.getLong("NewLastID", 0));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;)
				CheckTask.deliver(this, settings, new JsonNode(line));
		} catch (Exception e) {
			DebugLog.logError("TuisongService", "push connection ended", e);
		}
		// A socket still open here means the server or network ended the connection. If onDestroy
		// closed it, the service is already stopping and no restart is requested.
		if (!socket.isClosed()) {
			lost = true;
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		try {
			// Closing also unblocks the pending readLine in the listen thread.
			socket.close();
		} catch (Exception e) {
		}
		if (lost)
			sendBroadcast(new Intent("cn.ralrotra.push.destroy").setClass(this, BootReceiver.class));
		super.onDestroy();
	}
}

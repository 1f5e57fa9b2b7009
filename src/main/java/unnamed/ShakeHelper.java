/*
 * Turns accelerometer readings into a shake callback. start registers this listener and stop
 * unregisters it. Each reading is checked against a force threshold and a one-second gap before
 * onShake runs.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Listens to the accelerometer and tells of a shake, at most one a second. */
public class ShakeHelper implements SensorEventListener {
	private final SensorManager sensorManager;
	private final Runnable onShake;
	/**
	 * Time of the last reported shake in milliseconds; it starts at 0, so the first strong reading
	 * always fires.
	 */
	private long lastShake;

	public ShakeHelper(Context ctx, Runnable onShake) {
		this.sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		this.onShake = onShake;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer nothing is registered, and no shake is ever reported.
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Force is the acceleration magnitude in g, about 1 at rest; a reading of x=20, y=15, z=10
		// gives sqrt(725)/9.81, about 2.75, which passes the 2.5 threshold.
		double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (force > 2.5 && now - lastShake > 1000) {
			lastShake = now;
			onShake.run();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

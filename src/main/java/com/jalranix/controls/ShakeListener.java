package com.jalranix.controls;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake when the force, in g, passes the threshold.
 */
public class ShakeListener implements SensorEventListener {

	public interface OnShakeListener {
		void onShake();
	}

	// One shake gives many strong readings; later ones within this gap count as the same shake.
	private static final long SHAKE_GAP_MS = 500;

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private double forceThreshHold = 2.0;
	private long lastShake = 0;

	public ShakeListener(SensorManager theSensorManager) {
		sensorManager = theSensorManager;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void setForceThreshHold(double theThreshHold) {
		forceThreshHold = theThreshHold;
	}

	public void setOnShakeListener(OnShakeListener theListener) {
		onShakeListener = theListener;
	}

	public void stoplistener() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// At rest the force is 1 g, gravity alone.
		double gX = event.values[0] / SensorManager.GRAVITY_EARTH;
		double gY = event.values[1] / SensorManager.GRAVITY_EARTH;
		double gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
		long now = System.currentTimeMillis();
		if (gForce > forceThreshHold && now - lastShake > SHAKE_GAP_MS) {
			lastShake = now;
			if (onShakeListener != null) {
				onShakeListener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

package ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Follows the rotation vector sensor and keeps the latest device rotation as a 3x3 matrix for the
 * spherical video renderer. The renderer registers it on its own handler thread.
 */
final class OrientationTracker implements SensorEventListener {
    final SensorManager sensorManager;
    private final Object lock = new Object();
    private final float[] rotation = new float[9];
    private boolean hasRotation;
    Handler handler;
    FrameSignal frameSignal;

    OrientationTracker(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.values == null) {
            return;
        }
        synchronized (this.lock) {
            SensorManager.getRotationMatrixFromVector(this.rotation, event.values);
            this.hasRotation = true;
        }
        if (this.frameSignal != null) {
            this.frameSignal.wakeUp();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Copies the latest rotation into out; false while no reading has arrived. */
    final boolean readRotation(float[] out) {
        synchronized (this.lock) {
            if (!this.hasRotation) {
                return false;
            }
            System.arraycopy(this.rotation, 0, out, 0, this.rotation.length);
            return true;
        }
    }

    /** Stops listening and ends the handler thread. */
    final void stop() {
        if (this.handler == null) {
            return;
        }
        this.sensorManager.unregisterListener(this);
        this.handler.getLooper().quit();
        this.handler = null;
    }
}

/*
 * Samples the microphone at 8000 Hz in 16-bit PCM on a background thread and hands a loudness
 * figure to a listener after each read. start checks the recording permission, creates a recorder
 * and launches the reading loop. stop clears the listener and the flag, and the loop then ends and
 * releases its recorder on its next check. The recorder field, the flag and the callback are
 * shared between the caller's thread and the loop.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class NoiseMeter {

    /**
     * Computed once at class load. It is used both as the recorder's buffer size in bytes and as
     * the sample count of the read buffer.
     */
    public static final int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    public AudioRecord recorder;

    public boolean recording = false;

    public NoiseListener callback;

    /**
     * Monitor used for the timed pause between reads.
     */
    public Object lock;

    public NoiseMeter() {
        lock = new Object();
    }

    public void setCallback(NoiseListener callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        try {
            // A second start while the flag is set is ignored, so only one loop runs per
            // start/stop cycle.
            if (recording) {
                Log.e("AudioRecord", "还在录着呢");
                return;
            }
            // Without the permission start returns quietly, and no callback ever fires.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            // Each thread keeps its own recorder and leaves once a newer start replaces it.
            final AudioRecord record = recorder;
            // The flag is set before the thread starts so the loop condition holds on its first
            // check.
            recording = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    record.startRecording();
                    short[] buffer = new short[minBufferSize];
                    while(recording && recorder == record) {
                        int read = record.read(buffer, 0, buffer.length);
                        long v = 0;
                        // 将 buffer 内容取出，进行平方和运算
                        // Only the samples this read filled count; a zero or error result adds none.
                        for (int i = 0; i < read; i++) {
                            v += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据总长度，得到音量大小。
                        if(v != 0 && (double) v / read != 0) {
                            // Ten times the base-10 log of the mean square; for example a mean
                            // square of 1,000,000 gives 60.
                            double db = 10 * Math.log10((double) v / read);
                            Log.e("AudioRecord", "分贝值:" + db);
                            // The callback is read once into a local, so a stop that nulls the
                            // field cannot clear it between the check and the call.
                            NoiseListener listener = callback;
                            if(listener != null)listener.onNoiseLevel(db);
                        }
                        synchronized (lock) {
                            try {
                                // The timed wait paces the loop: each pass pauses up to 100 ms
                                // unless the lock is notified.
                                lock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Stop and release run on the loop thread after it exits. The shared field is
                    // cleared only if no newer start has replaced it.
                    record.stop();
                    record.release();
                    if (recorder == record) recorder = null;
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        callback = null;
        recording = false;
    }

    public interface NoiseListener {
        void onNoiseLevel(double dB);
    }
}

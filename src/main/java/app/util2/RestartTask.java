package app.util2;

import android.content.Context;

import com.fenvevel.upok.uis.StatusIntroActivity;

import java.util.concurrent.Future;

/**
 * Refreshes what the status screen shows when the user comes back to it: one refresh of its
 * samples on TaskExecutor.executor, handed to its listeners.
 */
public class RestartTask {
    public final StatusIntroActivity activity;
    /**
     * takeSample: take a fresh memory sample before handing the samples over. clearSamples: drop
     * the earlier samples first.
     */
    public final boolean takeSample;
    public final boolean clearSamples;
    public Future future;

    public RestartTask(Context context, boolean takeSample, boolean clearSamples) {
        this.activity = (StatusIntroActivity) context;
        this.takeSample = takeSample;
        this.clearSamples = clearSamples;
    }

    public void start() {
        future = TaskExecutor.executor.submit(() -> activity.refresh(takeSample, clearSamples));
    }

    public void cancel() {
        if (future != null) future.cancel(true);
    }
}

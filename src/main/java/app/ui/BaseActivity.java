/*
 * Abstract activity base that caches its context, extras, fragment manager and display metrics in
 * onCreate, then sets the layout from getLayoutId and binds views with ButterKnife. It reports
 * pause and resume to the Umeng MobclickAgent analytics and holds at most one RestartTask, which
 * is cancelled on destroy and replaced on restart when restartPending is set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import app.util2.RestartTask;

import java.util.concurrent.Future;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public boolean restartPending;
    public Bundle extras;
    public FragmentManager fragmentManager;
    public DisplayMetrics metrics;
    public Context context;
    public RestartTask task;

    /**
     * Cancels each non-null future with interruption allowed; a null or empty array does nothing,
     * and any exception is swallowed.
     */
    public final void cancelAll(Future... futures) {
        try {
            if (futures != null && futures.length != 0) {
                for (Future f: futures) if (f != null) f.cancel(true);
            }
        } catch (Exception ignored) {
        }
    }

    public final void cancelTask() {
        try {
            if (task != null) task.cancel();
            task = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public abstract int getLayoutId();

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // getExtras is null when the intent has no extras, so an empty Bundle is used and
        // subclasses need no null check.
        extras = getIntent().getExtras();
        if (extras == null) extras = new Bundle();
        fragmentManager = getSupportFragmentManager();
        metrics = getResources().getDisplayMetrics();
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // the inflated layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (task != null) task.cancel();
            task = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared first so one request starts one task, and cancelTask stops any task
        // still held before the new one starts.
        if (!restartPending) return;
        restartPending = false;
        cancelTask();
        try {
            task = new RestartTask(context, true, false);
            task.start();
        } catch (Exception ignored) {
        }
    }
}

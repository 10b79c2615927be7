/*
 * Shows the entries that a bound background service finds in a scan, and lets the user start a
 * clean of them. onCreate binds CleanService. Once connected, the activity registers cleanListener
 * and starts a scan at once. From then on the listener's callbacks drive the progress panel, the
 * list adapter, the clean button and the rocket animation. The clean button acts only while
 * cleanService is set, and onDestroy unbinds the same serviceConnection that onCreate bound.
 */
package com.fenvevel.upok.uis;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvevel.upok.service.CleanService;
import com.fenvevel.upok.supermemorycleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.loader.DataLoader;
import app.model.AppEntry;
import app.ui.BaseActivity;

import java.util.List;

public class MemoryCleanActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.memory_clean)
    public FloatingActionButton memory_clean;
    @BindView(R.id.progress_root)
    public FrameLayout progress_root;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.progress_txt)
    public TextView progress_txt;
    @BindView(R.id.rocket_icon)
    public ImageView rocket_icon;
    @BindView(R.id.u_mobile_is_fast)
    public TextView u_mobile_is_fast;
    /**
     * Created in onCreate. Every listener callback uses it, and callbacks can only arrive after
     * the service connects.
     */
    public AppInfoSizeAdapter adapter;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; null before the first
     * connection.
     */
    public CleanService cleanService;
    /**
     * Receives the service's scan and clean events and changes the views directly, with no null
     * checks on them.
     */
    public final DataLoader cleanListener=new DataLoader(){
        @Override
        public void onScanProgress(Context context, int current, int total, long size, String path) {
            // The bar shows current out of total, so current 3 of total 12 fills a quarter. The
            // text shows the path reported with that step.
            progress.setProgress(current);
            progress.setMax(total);
            progress_txt.setText(path);
        }

        @Override
        public void onScanEnd(Context context, List<AppEntry> entries) {
            // The whole list is replaced with the scan result. The fast message shows only for an
            // empty result: 0 entries makes it visible, 4 entries hide it.
            adapter.setData(entries);
            adapter.notifyDataSetChanged();
            u_mobile_is_fast.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
            memory_clean.show();
            progress_root.setVisibility(View.GONE);
        }

        // Runs after a clean; the freed memory is not read here. The list is emptied, so the fast
        // message always becomes visible.
        @Override
        public void onCleanEnd(Context context, long freedMemory) {
            memory_clean.show();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            u_mobile_is_fast.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
            Snackbar.make(recyclerView,R.string.optimize_end,Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onCleanStart(Context context) {
            // The button stays hidden until onCleanEnd shows it again, so a second clean can't be
            // started from here while one runs.
            memory_clean.hide();
            startRocketAnimation();
        }

        @Override
        public void onScanStart(Context context) {
            super.onScanStart(context);
            // Old items are dropped before the new scan, and the list is redrawn only when
            // onScanEnd calls notifyDataSetChanged.
            adapter.items.clear();
            progress_root.setVisibility(View.VISIBLE);
            memory_clean.hide();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.memory_clean).setOnClickListener(this);
        // The service is bound before the adapter exists. This works because the connection
        // callback arrives through the main thread, so it runs only after onCreate has returned.
        bindService(new Intent(context, CleanService.class),serviceConnection, Context.BIND_AUTO_CREATE);
        recyclerView.setAdapter(adapter=new AppInfoSizeAdapter(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Each connection registers the listener and starts a new scan, so every time the activity is
     * created and binds, it rescans.
     */
    public ServiceConnection serviceConnection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a CleanService.CleanBinder; any other binder type makes this cast
            // throw.
            cleanService=((CleanService.CleanBinder)service).getService();
            cleanService.setListener(cleanListener);
            cleanService.startScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanService.setListener(null);
            cleanService=null;
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    /**
     * Moves the rocket up by the full screen height while fading it from opaque to clear over 500
     * ms, then hides it. On a 2000-pixel-tall screen the icon ends 2000 pixels above where it
     * started. Any exception here is dropped, so the clean goes on without the animation.
     */
    public final void startRocketAnimation() {
        try {
            rocket_icon.setVisibility(View.VISIBLE);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(rocket_icon, "translationY", 0, -metrics.heightPixels);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rocket_icon, "alpha", 1,0f);


            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding the icon at the end leaves it out of the layout until the next clean
                    // starts another animation.
                    rocket_icon.setVisibility(View.GONE);
                }
            });
            animatorSet.playTogether(translationY,alpha);

            animatorSet.setDuration(500L);
            animatorSet.start();
        }catch (Exception e){}


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.back:
                // Leaving also triggers onDestroy, which unbinds the service.
                finish();
                break;
            case R.id.memory_clean:
                // Needs a connected service; cleanService is null before onServiceConnected and
                // after onServiceDisconnected, and the tap then does nothing.
                if (cleanService != null) {
                    cleanService.startMemoryClean();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in onCreate, using the same connection object.
        unbindService(serviceConnection);
    }
}

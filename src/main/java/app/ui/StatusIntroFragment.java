/*
 * Abstract fragment that adds itself as a MapListener to its StatusIntroActivity host once its
 * view is created and removes itself in onDestroy; the host must be a StatusIntroActivity, or the
 * cast fails.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevel.upok.uis.StatusIntroActivity;

import app.loader.MapListener;

public abstract class StatusIntroFragment extends BaseFragment implements MapListener {
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((StatusIntroActivity) activity).removeListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration follows super.onViewCreated, so views are bound before the fragment is
        // added as a listener.
        super.onViewCreated(view, savedInstanceState);
        ((StatusIntroActivity) activity).addListener(this);
    }
}

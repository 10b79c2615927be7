/*
 * Abstract fragment base that caches its context and host BaseActivity in onCreate and inflates
 * the layout from getLayoutId. It binds views with ButterKnife once the view exists, and sets
 * destroyed in onDestroy so later code, such as work posted to the shared handler, can check it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public BaseActivity activity;
    public Context context;
    public final Handler handler = new Handler();
    public boolean destroyed;

    public <T extends View> T findView(int id) {
        // getView is null before the view is created or after it is destroyed, and calling this
        // then throws NullPointerException.
        return getView().findViewById(id);
    }

    public abstract int getLayoutId();

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // The cast throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) super.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the default Fragment view creation.
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}

/*
 * Base fragment that inflates its view binding by reflection from the subclass's type argument,
 * then calls init so subclasses can set up views. If the binding cannot be created, a fallback
 * layout is shown and init is skipped. It also offers main-thread posting that is dropped once the
 * host activity is gone, and activity and service launch helpers that let a callback fill the
 * Intent. A short toast and one reused, non-cancellable loading dialog complete it.
 */
package com.example.projectcollection2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.example.projectcollection2.databinding.LayoutLoadBinding;
import com.example.projectcollection2.dialog.MyDialog;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.LogUtils;
import com.example.projectcollection2.tools.ViewUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public Context context() {
        return getContext();
    }

    public Activity activity() {
        return getActivity();
    }

    /**
     * Drops the runnable when there is no host activity, or when it is finishing or destroyed.
     */
    protected void postMain(Runnable runnable) {
        if (activity() == null || activity().isFinishing() || activity().isDestroyed()) {
            return;
        }
        mainHandler.post(runnable);
    }

    protected void postMainDelay(long delayMillis, Runnable runnable) {
        if (activity() == null || activity().isFinishing() || activity().isDestroyed()) {
            return;
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroy() {
        // Delayed work posted for this fragment does not outlive it.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // 获取泛型Class<T>
            Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // 反射拿到ViewBinding的inflate方法
            Method inflate = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // 执行T的inflate方法
            binding = (T) inflate.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // init runs only when the binding exists, so subclasses can rely on binding being non-null
        // inside it.
        if (binding != null) {
            init();
            return binding.getRoot();
        } else {
            return ViewUtils.getViewBinding(context(), R.layout.layout_abnormal).getRoot();
        }
    }

    public interface IntentSetter {
        void onIntent(Intent intent);
    }

    protected abstract void init();

    public void start(Class<?> clz, OnCustomListener ITStart) {
        Intent intent = new Intent(activity(), clz);
        if (ITStart != null) ITStart.OnCustom(intent);
        startActivity(intent);
    }

    public void startWithIntent(Class<?> clz, IntentSetter intentSetter) {
        // start passes the new Intent as the only argument, so os[0] is that Intent.
        start(clz, os -> {
            Intent intent = (Intent) os[0];
            if (intentSetter != null) {
                intentSetter.onIntent(intent);
            }
        });
    }


    public void startService(Class<?> clz, OnCustomListener customListener) {
        if (activity() == null) {
            return;
        }
        Intent intent = new Intent(activity(), clz);
        if (customListener != null) customListener.OnCustom(intent);
        activity().startService(intent);
    }

    public void say(String say) {
        Toast.makeText(context(), say, Toast.LENGTH_SHORT).show();
    }

    private MyDialog loadDia;
    private LayoutLoadBinding loadBinding;

    /**
     * Builds the dialog on the first call and reuses it afterwards, updating only the text; the
     * dialog is returned without being shown.
     */
    public MyDialog loading(String loadStr) {
        if (loadDia == null) {
            loadBinding = ViewUtils.getViewBinding(context(), R.layout.layout_load);
            loadDia = MyDialog.initDia(context(), ViewGroup.LayoutParams.WRAP_CONTENT, loadBinding.getRoot());
            loadDia.setCanceledOnTouchOutside(false);
            // Consuming every key, back included, together with the outside-touch setting, means
            // the user cannot dismiss it.
            loadDia.setOnKeyListener((dialog, keyCode, event) -> true);
        }
        loadBinding.loadWhat.setText(loadStr);
        return loadDia;
    }

}

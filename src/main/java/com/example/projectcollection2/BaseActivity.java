/*
 * Base for screens whose layout comes from the ViewBinding type named as the generic argument.
 * onCreate sets the status-bar text colour, finds that binding class by walking the generic
 * superclasses and calls its static inflate. It then sets the root as content and calls init only
 * if inflation worked; otherwise a fallback layout is shown. Helpers cover toasts, a reused
 * loading dialog, delayed tasks, starting screens, and listener lists run on resume, pause and
 * destroy.
 */
package com.example.projectcollection2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.projectcollection2.databinding.LayoutLoadBinding;
import com.example.projectcollection2.dialog.MyDialog;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.AppUtils;
import com.example.projectcollection2.tools.LogUtils;
import com.example.projectcollection2.tools.ViewUtils;
import com.example.projectcollection2.view.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected BaseActivity<T> activity;
    protected T binding;
    protected Context context;
    private LayoutLoadBinding loadBinding;
    private MyDialog loadDia;

    List<OnCustomListener> destroyListener = new ArrayList<>();
    List<OnCustomListener> resumeListener = new ArrayList<>();
    List<OnCustomListener> pauseListener = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;

        // 根据black()设置透明状态栏的文字颜色
        if (black()) {
            AppUtils.setBlackTextTransparentStatusBar(activity);
        } else {
            AppUtils.setWhiteTextTransparentStatusBar(activity);
        }

        // Calls the binding class's static inflate(LayoutInflater) by reflection. Any failure,
        // including an unresolved class, leaves binding null.
        try {
            Class<?> vbClass = findViewBindingClass(getClass());
            binding = (T) vbClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            Throwable cause = e.getCause(); // 获取InvocationTargetException包裹的真实异常
            if (cause != null) {
                cause.printStackTrace();
            } else {
                e.printStackTrace();
            }
        }
        if (binding != null) {
            setContentView(binding.getRoot());

            if (setStateBar()) {
                try {
                    // A view tagged "titleBar" that is not a TitleBar throws on assignment; the
                    // catch keeps the screen running.
                    TitleBar title_bar = this.binding.getRoot().findViewWithTag("titleBar");
                    if (title_bar != null) {
                        title_bar.setStatesBarParams(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // init runs only after the content view is set, so subclasses can use binding straight
            // away.
            init();
        } else {
            setContentView(R.layout.layout_abnormal);
        }
    }

    protected abstract void init();

    protected abstract boolean black();

    protected abstract boolean setStateBar();

    public T getBinding() {
        return this.binding;
    }

    /**
     * Walks up from the runtime class and returns the first generic superclass whose first type
     * argument is a concrete class. For a class declared as extending
     * ADActivity2<ActivityMainBinding>, the first step yields ActivityMainBinding. A type variable
     * such as T in ADActivity2<T> is skipped and the walk continues. Reaching Object throws, and
     * onCreate catches that.
     */
    private Class<?> findViewBindingClass(Class<?> clazz) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                if (arguments.length > 0 && arguments[0] instanceof Class) {
                    return (Class<?>) arguments[0];
                }
            }
            current = current.getSuperclass();
        }
        throw new IllegalStateException("Unable to resolve ViewBinding class for " + clazz.getName());
    }

    public void say(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public MyDialog loading(String s) {
        // The dialog is built once and reused, so later calls only change its text. It is
        // returned, not shown.
        if (loadDia == null) {
            loadBinding = ViewUtils.getViewBinding(context, R.layout.layout_load);
            loadDia = MyDialog.initDia(context, ViewGroup.LayoutParams.WRAP_CONTENT, loadBinding.getRoot());
            loadDia.setCanceledOnTouchOutside(false);
            // 拦截所有按键，加载框不可被关闭
            loadDia.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) return true;
                return true;
            });
        }
        loadBinding.loadWhat.setText(s);
        return loadDia;
    }

    public void delay(long delay, Runnable runnable) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The delay is in milliseconds.
        new Handler().postDelayed(runnable, delay);
    }

    public void startAct(Class<?> clss, OnCustomListener onCustomListener) {
        Intent intent = new Intent(activity, clss);
        if (onCustomListener != null) onCustomListener.OnCustom(intent);
        startActivity(intent);
    }

    public interface IntentSetter {
        void onIntent(Intent intent);
    }

    public void startWithIntent(Class<?> clss, IntentSetter intentSetter) {
        // Depends on startAct passing the Intent as the first listener argument.
        startAct(clss, os -> {
            Intent intent = (Intent) os[0];
            if (intentSetter != null) intentSetter.onIntent(intent);
        });
    }

    public void setDestroyListener(OnCustomListener onCustomListener) {
        // Listeners are appended, so a duplicate runs once per registration, in registration
        // order.
        destroyListener.add(onCustomListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed before the listeners run, so it is not left on the
        // destroyed activity's window.
        if (loadDia != null && loadDia.isShowing()) loadDia.dismiss();
        if (destroyListener != null) for (OnCustomListener onCustomListener : destroyListener) {
            // Null entries are skipped.
            if (onCustomListener != null) onCustomListener.OnCustom();
        }
    }

    public void setResumeListener(OnCustomListener onCustomListener) {
        resumeListener.add(onCustomListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, not only the first.
        if (resumeListener != null) for (OnCustomListener onCustomListener : resumeListener) {
            if (onCustomListener != null) onCustomListener.OnCustom();
        }
    }

    public void setPauseListener(OnCustomListener onCustomListener) {
        pauseListener.add(onCustomListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause, on every pause.
        if (pauseListener != null) for (OnCustomListener onCustomListener : pauseListener) {
            if (onCustomListener != null) onCustomListener.OnCustom();
        }
    }
}

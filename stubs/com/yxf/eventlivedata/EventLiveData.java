package com.yxf.eventlivedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the EventLiveData library: a MutableLiveData for events. A set or posted value
 * reaches only the observers that are active while it is dispatched; an observer that subscribes
 * or becomes active later does not get it replayed.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private boolean dispatching;

    /**
     * The caller's two arguments are accepted as given; this stand-in's behaviour does not depend
     * on them.
     */
    public EventLiveData(int code, boolean flag) {
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (dispatching) observer.onChanged(value);
        });
    }

    /**
     * postValue ends here as well, on the main thread. LiveData hands the value to the active
     * observers within this call; later deliveries (on subscription or reactivation) are dropped.
     */
    @Override
    public void setValue(T value) {
        boolean outer = !dispatching;
        dispatching = true;
        try {
            super.setValue(value);
        } finally {
            if (outer) dispatching = false;
        }
    }
}

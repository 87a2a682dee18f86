package com.galnelor.fnc.base.retrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler; their answers arrive on the main thread. The transformer is
 * raw because callers pair it with any BaseRespose upstream (typed or raw) and any BaseObserver;
 * T only names the expected data type at the call site.
 */
public class RxSchedulers {

    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

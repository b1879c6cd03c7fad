// Stand-in for OkGo 2.x AbsCallback: reads the OkHttp answer off the main thread, reports on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Callback {

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    protected abstract T convert(Response response) throws Exception;

    protected static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        error(call, null, e);
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            final T t = convert(response);
            onMain(new Runnable() {
                public void run() {
                    onSuccess(t, call, response);
                }
            });
        } catch (Exception e) {
            error(call, response, e);
        } finally {
            response.close();
        }
    }

    private void error(final Call call, final Response response, final Exception e) {
        onMain(new Runnable() {
            public void run() {
                onError(call, response, e);
            }
        });
    }
}

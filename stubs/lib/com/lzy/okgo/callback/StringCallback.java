// Stand-in for OkGo 2.x StringCallback: the answer's body as text.
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    protected String convert(Response response) throws IOException {
        return response.body().string();
    }
}

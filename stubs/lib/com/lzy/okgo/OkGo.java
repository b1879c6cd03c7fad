// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): a GET/POST request with params, run on OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final boolean post;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private OkGo(String url, boolean post) {
        this.url = url.trim();
        this.post = post;
    }

    public static OkGo get(String url) {
        return new OkGo(url, false);
    }

    public static OkGo post(String url) {
        return new OkGo(url, true);
    }

    public OkGo params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public OkGo params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public OkGo params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public void execute(AbsCallback<?> callback) {
        Request.Builder request = new Request.Builder();
        if (post) {
            request.url(url).post(body());
        } else {
            HttpUrl u = HttpUrl.parse(url);
            HttpUrl.Builder b = u.newBuilder();
            if ("".equals(u.query())) b.query(null);
            for (Map.Entry<String, Object> e : params.entrySet()) b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            request.url(b.build());
        }
        CLIENT.newCall(request.build()).enqueue(callback);
    }

    private RequestBody body() {
        boolean hasFile = false;
        for (Object v : params.values()) hasFile |= v instanceof File;
        if (!hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return multi.build();
    }
}

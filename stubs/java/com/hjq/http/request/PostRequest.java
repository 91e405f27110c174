// Stand-in for EasyHttp's PostRequest (not served on Maven Central): parameters go into the body,
// a JSON object for RequestBodyType.JSON, a form otherwise.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.RequestBodyType;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Request createRequest(String url, HttpParams params, Request.Builder builder) {
        RequestBody body;
        // Only the server's body type is read here, whereas EasyHttp also lets the API object
        // choose its own body type through IRequestType.
        if (EasyConfig.getInstance().getServer().getBodyType() == RequestBodyType.JSON) {
            body = RequestBody.create(GsonFactory.getSingletonGson().toJson(params.getParams()), JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), toText(entry.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }
}

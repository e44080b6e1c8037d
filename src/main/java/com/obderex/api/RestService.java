package com.obderex.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Retrofit service the app uses: APICallServices under the name the callers import, plus the
 * helper that wraps a JSON string as a request body.
 */
public interface RestService extends APICallServices {

    static RequestBody requestBodyJsonObject(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}

// Part of the Twitter kit stand-in: a retrofit2.Call that fails (on the main thread) without a
// network request.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FailedCall<T> implements Call<T> {
    private final IOException error;
    private boolean executed;
    private boolean canceled;

    FailedCall(IOException error) {
        this.error = error;
    }

    @Override
    public Response<T> execute() throws IOException {
        // Retrofit's own calls throw IllegalStateException on a second execute or enqueue; this
        // one runs again.
        executed = true;
        throw error;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        executed = true;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(this, error));
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new FailedCall<>(error);
    }

    @Override
    public Request request() {
        return new Request.Builder().url("https://api.twitter.com/").build();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}

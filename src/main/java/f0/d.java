package f0;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Stands for Retrofit's Call (retrofit2.Call): F = enqueue with an f0.f callback, u() = request().
 * It extends the real Call, so one object serves callers of either name. The API interfaces return
 * this type; FACTORY, a CallAdapter.Factory that ApiClientFactory adds to each Retrofit, wraps the
 * Call that Retrofit's default adapter gives (callback executor and all) in a Wrapper.
 */
public interface d<T> extends Call<T> {
    CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d.class) {
                return null;
            }
            Type callType = TypeToken.getParameterized(Call.class, getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Call<Object>> next = (CallAdapter<Object, Call<Object>>) retrofit.nextCallAdapter(this, callType, annotations);
            return new CallAdapter<Object, d<Object>>() {
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @Override
                public d<Object> adapt(Call<Object> call) {
                    return new Wrapper<>(next.adapt(call));
                }
            };
        }
    };

    default void F(f<T> callback) {
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.a(d.this, new e0_2<>(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.b(d.this, t);
            }
        });
    }

    default Request u() {
        return request();
    }

    final class Wrapper<T> implements d<T> {
        private final Call<T> call;

        Wrapper(Call<T> call) {
            this.call = call;
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public d<T> clone() {
            return new Wrapper<>(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}

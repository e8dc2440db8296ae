package f0;

import retrofit2.Response;

/**
 * Stands for Retrofit's Response (retrofit2.Response, final, so wrapped): a() = isSuccessful(),
 * b = body(), a = the raw response (h = code, i = message), c = the real Response.
 */
public final class e0_2<T> {
    public final Raw a;
    public final T b;
    public final Response<T> c;

    public e0_2(Response<T> response) {
        a = new Raw(response.code(), response.message());
        b = response.body();
        c = response;
    }

    public boolean a() {
        return c.isSuccessful();
    }

    /** The raw response (okhttp3.Response): h = code, i = message. */
    public static final class Raw {
        public final int h;
        public final String i;

        Raw(int code, String message) {
            h = code;
            i = message;
        }
    }
}

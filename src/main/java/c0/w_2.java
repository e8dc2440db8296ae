package c0;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stands for OkHttp's OkHttpClient (okhttp3.OkHttpClient, extended so it serves as one) built
 * from b, its Builder (final, so wrapped): a = addInterceptor.
 */
public class w_2 extends OkHttpClient {
    public w_2(b builder) {
        super(builder.a);
    }

    public static final class b {
        public final OkHttpClient.Builder a = new OkHttpClient.Builder();

        public b a(Interceptor interceptor) {
            a.addInterceptor(interceptor);
            return this;
        }
    }
}

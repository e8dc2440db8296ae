package c0;

import okhttp3.MultipartBody;

/**
 * Stands for OkHttp's MultipartBody; b is its Part (okhttp3.MultipartBody.Part, final, so
 * wrapped: a is the real part).
 */
public final class v {
    private v() {
    }

    public static final class b {
        public final MultipartBody.Part a;

        public b(MultipartBody.Part part) {
            a = part;
        }
    }
}

package c0;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Stands for OkHttp's ResponseBody (okhttp3.ResponseBody, wrapped): j() = string().
 */
public final class g0 {
    public final ResponseBody a;

    public g0(ResponseBody body) {
        a = body;
    }

    public String j() throws IOException {
        return a.string();
    }
}

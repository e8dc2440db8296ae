package f0;

/**
 * Stands for Retrofit's Callback (retrofit2.Callback): a = onResponse, b = onFailure. d.F hands
 * it the call and the response.
 */
public interface f<T> {
    void a(d<T> call, e0_2<T> response);

    void b(d<T> call, Throwable t);
}

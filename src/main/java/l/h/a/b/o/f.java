package l.h.a.b.o;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stands for Play services' com.google.android.gms.tasks.OnSuccessListener: b = onSuccess.
 */
public interface f<TResult> extends OnSuccessListener<TResult> {
    void b(Object result);

    @Override
    default void onSuccess(TResult result) {
        b(result);
    }
}

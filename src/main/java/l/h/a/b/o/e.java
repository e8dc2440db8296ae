package l.h.a.b.o;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stands for Play services' com.google.android.gms.tasks.OnFailureListener: c = onFailure.
 */
public interface e extends OnFailureListener {
    void c(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        c(exception);
    }
}

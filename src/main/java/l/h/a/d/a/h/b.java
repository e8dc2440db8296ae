package l.h.a.d.a.h;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stands for the OnSuccessListener of Play's tasks (com.google.android.gms.tasks): b is onSuccess.
 */
public interface b extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}

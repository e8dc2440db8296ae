package y.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stands for ButterKnife's butterknife.internal.Utils: a is findRequiredViewAsType.
 */
public final class b {
    private b() {
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}

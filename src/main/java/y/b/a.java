package y.b;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Stands for ButterKnife's butterknife.internal.ImmutableList: a fixed list over the bound views.
 */
public final class a<T> extends AbstractList<T> implements RandomAccess {
    private final T[] views;

    public a(T[] views) {
        this.views = views;
    }

    @Override
    public T get(int index) {
        return views[index];
    }

    @Override
    public int size() {
        return views.length;
    }
}

package app.tracking;

import com.melsator.driview.track.model.Shipment;

import java.util.Comparator;

/**
 * Orders shipments by sort index; any non-Shipment element makes the cast throw.
 */
public final class SortIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return l.k.c.A(((Shipment) t1).getSortIndex(), ((Shipment) t2).getSortIndex());
    }
}

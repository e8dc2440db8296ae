/*
 * Orders shipments by ascending sort index using compareValues, which places a null index first.
 * Every element must be a Shipment, or the cast throws.
 */
package app.tracking;

import com.melsator.driview.track.model.Shipment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((Shipment) t1).getSortIndex(), ((Shipment) t2).getSortIndex());
    }
}

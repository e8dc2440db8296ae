package x.s.b;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for androidx's PagerSnapHelper: b is attachToRecyclerView.
 */
public class u extends PagerSnapHelper {
    public void b(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}

/*
 * Buttons of the relationship bottom sheet: each reports one relationship type to the fragment's
 * listener and then closes the sheet. The action code chooses Self (0), Dispatcher (1) or Other
 * (2), and the target must be a RelationshipBottomSheetFragment.
 */
package unnamed;

import android.view.View;

import app.relationship.ui.RelationshipBottomSheetFragment;
import app.route.target.Dispatcher;
import app.route.target.Other;
import app.route.target.Self;

public final class StatusClickListener implements View.OnClickListener {


    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // One shared local, reassigned in each case before its null check.
        RelationshipBottomSheetFragment.RelationshipTypeClickListener relationshipTypeClickListener;
        switch (this.action) {
            case 0:
                relationshipTypeClickListener = ((RelationshipBottomSheetFragment) this.target).listener;
                // Without a listener the choice is dropped, but dismiss is still called.
                if (relationshipTypeClickListener != null) {
                    relationshipTypeClickListener.onRelationshipTypeSelected(Self.INSTANCE);
                }
                ((RelationshipBottomSheetFragment) this.target).dismiss();
                return;
            case 1:
                relationshipTypeClickListener = ((RelationshipBottomSheetFragment) this.target).listener;
                // Same null guard as action 0, reporting Dispatcher.
                if (relationshipTypeClickListener != null) {
                    relationshipTypeClickListener.onRelationshipTypeSelected(Dispatcher.INSTANCE);
                }
                ((RelationshipBottomSheetFragment) this.target).dismiss();
                return;
            case 2:
                relationshipTypeClickListener = ((RelationshipBottomSheetFragment) this.target).listener;
                // Same guard, reporting Other; the sheet closes whether or not a listener was set.
                if (relationshipTypeClickListener != null) {
                    relationshipTypeClickListener.onRelationshipTypeSelected(Other.INSTANCE);
                }
                ((RelationshipBottomSheetFragment) this.target).dismiss();
                return;
            default:
                throw null;
        }
    }

    public StatusClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

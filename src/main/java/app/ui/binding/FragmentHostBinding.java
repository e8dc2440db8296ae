/*
 * Wraps a fragment container as root. The menuContainer argument is accepted but not stored, so
 * root is the only view reachable.
 */
package app.ui.binding;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding {
  public final FragmentContainerView root;

  public FragmentHostBinding(FragmentContainerView rootView,
      FragmentContainerView menuContainer) {
    this.root = rootView;
  }
}

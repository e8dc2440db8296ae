package x.o;

import androidx.lifecycle.ViewModel;

/**
 * Stands for androidx's ViewModel.
 */
public abstract class c0_2 extends ViewModel {
}

package app.relationship.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Hides the keyboard when the done action is pressed and moves the focus to the name input.
 */
internal class KeyboardDismissListener(private val fragment: VocRequestFragment) :
  TextView.OnEditorActionListener {
  /**
   * Returning false leaves the action unconsumed, so the editor's default handling of it still
   * runs.
   */
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      val activity = fragment.activity
      val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
      // Focus moves to the name input after the keyboard is hidden.
      fragment.binding.nameLayout.requestFocus()
    }
    return false
  }
}

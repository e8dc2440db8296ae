/*
 * Acts on each SendRequestUiModel delivered through emailResult. On success it stores false under
 * a preference key, returns the model's email address to the activity's caller under
 * "voc_result_key" with RESULT_OK, and finishes that activity. On failure it keeps the screen open
 * and shows a snackbar with the failure message in the error colour on the parent layout.
 */
package app.relationship.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsator.driview.R;

import app.mobile.client.AppContainer;
import app.network.SnackbarHelper;
import l.a.a.o.model.SendRequestUiModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class VocResultObserver<T> implements Observer<SendRequestUiModel> {
    public final VocRequestFragment fragment;

    public VocResultObserver(VocRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SendRequestUiModel result) {
        if (result.success) {
            // The preference is written before the activity finishes; the key is used verbatim, so
            // any reader must use the same string.
            AppContainer.getInstance().preferences.edit().putBoolean("should_show_cvoc_section_on_tracking_screen_key", false).apply();
            VocRequestFragment vocRequestFragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(result, "it");
            Intent intent = new Intent();
            intent.putExtra("voc_result_key", result.emailAddress);
            Activity activity = vocRequestFragment.getActivity();
            if (activity != null) {
                // Either call is skipped when getActivity() gives null.
                activity.setResult(Activity.RESULT_OK, intent);
            }
            Activity activity2 = vocRequestFragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        // requireContext throws if the fragment is detached, and getBinding throws if its view is
        // gone, so the failure path needs a live view.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ConstraintLayout constraintLayout = this.fragment.getBinding().vocRequestParentLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.vocRequestParentLayout");
        String string = context.getString(R.string.request_cvoc_failed_message_text);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026cvoc_failed_message_text)");
        SnackbarHelper.showSnackbar(context, constraintLayout, string, R.color.error_text_color);
    }
}

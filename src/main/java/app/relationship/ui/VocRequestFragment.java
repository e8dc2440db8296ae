/*
 * Hosts a form with name, email, company and relationship inputs and wires its views to a
 * TrackViewModel that holds the shared form state. onCreateView builds the FormBinding from the
 * inflated layout, and onViewCreated must follow it: it fetches the view model, restores the
 * relationship text, and attaches text watchers, focus listeners, click handlers and observers.
 * The text watchers write per-field flags into uiState, and FormValidityObserver turns those flags
 * into send-button and error-message visibility. The static helpers clearValidationError and
 * showValidationError flip each field between its error text and its validation label, and
 * getViewModel lets the helper classes reach the view model.
 */
package app.relationship.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.melsator.driview.R;

import app.base.BaseFragment;
import app.ui.binding.FormBinding;
import app.route.target.AnyTarget;
import app.route.target.Dispatcher;
import app.route.target.NoTarget;
import app.route.target.Other;
import app.route.target.Self;
import app.route.target.TargetBase;
import app.route.target.TargetType;
import app.route.target.TrackViewModel;

import unnamed.ClickHandler;
import unnamed.FocusValidationListener;
import unnamed.ResultObserver;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Also receives relationship picks from RelationshipBottomSheetFragment through
 * onRelationshipTypeSelected.
 */
public final class VocRequestFragment extends BaseFragment implements RelationshipBottomSheetFragment.RelationshipTypeClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView; read through getBinding, which throws while
     * it is null.
     */
    public FormBinding binding;
    /**
     * Set in onViewCreated from the fragment's ViewModelProvider; read directly or through
     * getViewModel, both of which throw while it is unset.
     */
    public TrackViewModel viewModel;

    /**
     * Writes the label for the given relationship into the relationship input's text. Each of
     * Self, Dispatcher and Other picks its own string; any other value, including null, and a
     * layout without an EditText leave the text as it is. For example Dispatcher sets the text to
     * getString(R.string.label_dispatcher).
     */
    public final void applyRelationship(TargetType targetType) {
        EditText editText;
        int labelId;
        if (Intrinsics.areEqual(targetType, Self.INSTANCE)) {
            TextInputLayout textInputLayout = getBinding().relationshipLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.relationshipLayout");
            editText = textInputLayout.getEditText();
            if (editText != null) {
                labelId = R.string.label_self;
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(targetType, Dispatcher.INSTANCE)) {
            TextInputLayout textInputLayout2 = getBinding().relationshipLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.relationshipLayout");
            editText = textInputLayout2.getEditText();
            if (editText != null) {
                labelId = R.string.label_dispatcher;
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(targetType, Other.INSTANCE)) {
            TextInputLayout textInputLayout3 = getBinding().relationshipLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.relationshipLayout");
            editText = textInputLayout3.getEditText();
            if (editText != null) {
                labelId = R.string.label_other;
            } else {
                return;
            }
        } else {
            return;
        }
        // Reached only when a known type matched and the EditText exists.
        editText.setText(getString(labelId));
    }

    /**
     * Undoes showValidationError for one field: turns off the TextInputLayout's error and makes
     * that field's validation label visible again, so label and error text take turns. The text
     * watchers call this after each edit.
     */
    public static final void clearValidationError(VocRequestFragment fragment, FormField formField) {
        TextView textView;
        String viewName;
        if (Intrinsics.areEqual(formField, NameField.INSTANCE)) {
            TextInputLayout textInputLayout = fragment.getBinding().nameLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.nameLayout");
            textInputLayout.setErrorEnabled(false);
            textView = fragment.getBinding().nameValidationLabel;
            viewName = "binding.nameValidationLabel";
        } else if (Intrinsics.areEqual(formField, EmailField.INSTANCE)) {
            TextInputLayout textInputLayout2 = fragment.getBinding().emailLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.emailLayout");
            textInputLayout2.setErrorEnabled(false);
            TextView textView2 = fragment.getBinding().emailValidationLabel;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.emailValidationLabel");
            // Email alone also resets its label text to label_required and returns here, skipping
            // the shared tail below.
            textView2.setVisibility(0);
            fragment.getBinding().emailValidationLabel.setText(R.string.label_required);
            return;
        } else if (!Intrinsics.areEqual(formField, CompanyField.INSTANCE)) {
            return;
        } else {
            TextInputLayout textInputLayout3 = fragment.getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.companyLayout");
            textInputLayout3.setErrorEnabled(false);
            textView = fragment.getBinding().companyValidationLabel;
            viewName = "binding.companyValidationLabel";
        }
        // Shared tail for name and company: textView and viewName were set by the matching branch.
        Intrinsics.checkNotNullExpressionValue(textView, viewName);
        textView.setVisibility(0);
    }

    /**
     * Static accessor the text watchers use to reach the view model; throws the
     * uninitialized-property exception if onViewCreated has not set it yet.
     */
    public static final TrackViewModel getViewModel(VocRequestFragment vocRequestFragment) {
        TrackViewModel trackViewModel = vocRequestFragment.viewModel;
        if (trackViewModel != null) {
            return trackViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Marks one field as failing validation. The field's TextInputLayout gets its error enabled
     * and its message set, then its validation label is hidden (GONE), the reverse of
     * clearValidationError.
     */
    public static final void showValidationError(VocRequestFragment fragment, FormField formField, TargetBase targetBase) {
        TextView textView;
        String viewName;
        // Checked before the field dispatch, so the screen-wide error message appears even when
        // formField matches none of the three fields.
        if (Intrinsics.areEqual(targetBase, NoTarget.INSTANCE)) {
            TextView textView2 = fragment.getBinding().vocInfoScreenErrorMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.vocInfoScreenErrorMessage");
            textView2.setVisibility(0);
        }
        if (Intrinsics.areEqual(formField, NameField.INSTANCE)) {
            TextInputLayout textInputLayout = fragment.getBinding().nameLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.nameLayout");
            textInputLayout.setErrorEnabled(true);
            TextInputLayout textInputLayout2 = fragment.getBinding().nameLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.nameLayout");
            textInputLayout2.setError(fragment.getString(R.string.label_required));
            textView = fragment.getBinding().nameValidationLabel;
            viewName = "binding.nameValidationLabel";
        } else if (Intrinsics.areEqual(formField, EmailField.INSTANCE)) {
            TextInputLayout textInputLayout3 = fragment.getBinding().emailLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.emailLayout");
            textInputLayout3.setErrorEnabled(true);
            // Email picks its message by targetBase: NoTarget shows label_required, AnyTarget
            // shows error_invalid_email, and any other value enables the error without setting
            // text here.
            if (Intrinsics.areEqual(targetBase, NoTarget.INSTANCE)) {
                TextInputLayout textInputLayout4 = fragment.getBinding().emailLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "binding.emailLayout");
                textInputLayout4.setError(fragment.getString(R.string.label_required));
            } else if (Intrinsics.areEqual(targetBase, AnyTarget.INSTANCE)) {
                TextInputLayout textInputLayout5 = fragment.getBinding().emailLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.emailLayout");
                textInputLayout5.setError(fragment.getString(R.string.error_invalid_email));
            }
            textView = fragment.getBinding().emailValidationLabel;
            viewName = "binding.emailValidationLabel";
        } else if (!Intrinsics.areEqual(formField, CompanyField.INSTANCE)) {
            return;
        } else {
            TextInputLayout textInputLayout6 = fragment.getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout6, "binding.companyLayout");
            textInputLayout6.setErrorEnabled(true);
            TextInputLayout textInputLayout7 = fragment.getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout7, "binding.companyLayout");
            textInputLayout7.setError(fragment.getString(R.string.label_required));
            textView = fragment.getBinding().companyValidationLabel;
            viewName = "binding.companyValidationLabel";
        }
        Intrinsics.checkNotNullExpressionValue(textView, viewName);
        // GONE, so the label takes no space while the layout shows its error.
        textView.setVisibility(8);
    }

    /**
     * Inflates fragment_voc_request without attaching it to container, then looks up every view
     * FormBinding needs, one at a time, and stores the binding. Any lookup that returns null ends
     * in the NullPointerException below instead of a partial binding. Returns the binding's root,
     * the inflated layout itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // container only supplies layout parameters.
            View rootView = inflater.inflate(R.layout.fragment_voc_request, container, false);
            // missingViewId always holds the id being looked up, so the exception names the first missing
            // view.
            int missingViewId = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) rootView.findViewById(R.id.close_button);
            if (closeButton != null) {
                missingViewId = R.id.companyLayout;
                TextInputLayout companyLayout = (TextInputLayout) rootView.findViewById(R.id.companyLayout);
                if (companyLayout != null) {
                    missingViewId = R.id.companyValidationLabel;
                    TextView companyValidationLabel = (TextView) rootView.findViewById(R.id.companyValidationLabel);
                    if (companyValidationLabel != null) {
                        missingViewId = R.id.emailLayout;
                        TextInputLayout emailLayout = (TextInputLayout) rootView.findViewById(R.id.emailLayout);
                        if (emailLayout != null) {
                            missingViewId = R.id.emailValidationLabel;
                            TextView emailValidationLabel = (TextView) rootView.findViewById(R.id.emailValidationLabel);
                            if (emailValidationLabel != null) {
                                missingViewId = R.id.nameLayout;
                                TextInputLayout nameLayout = (TextInputLayout) rootView.findViewById(R.id.nameLayout);
                                if (nameLayout != null) {
                                    missingViewId = R.id.nameValidationLabel;
                                    TextView nameValidationLabel = (TextView) rootView.findViewById(R.id.nameValidationLabel);
                                    if (nameValidationLabel != null) {
                                        missingViewId = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
                                        if (progressBar != null) {
                                            missingViewId = R.id.relationshipLayout;
                                            TextInputLayout relationshipLayout = (TextInputLayout) rootView.findViewById(R.id.relationshipLayout);
                                            if (relationshipLayout != null) {
                                                missingViewId = R.id.sendButton;
                                                LinearLayout sendButton = (LinearLayout) rootView.findViewById(R.id.sendButton);
                                                if (sendButton != null) {
                                                    missingViewId = R.id.sendButtonText;
                                                    TextView sendButtonText = (TextView) rootView.findViewById(R.id.sendButtonText);
                                                    if (sendButtonText != null) {
                                                        missingViewId = R.id.vocInfoScreenErrorMessage;
                                                        TextView vocInfoScreenErrorMessage = (TextView) rootView.findViewById(R.id.vocInfoScreenErrorMessage);
                                                        if (vocInfoScreenErrorMessage != null) {
                                                            missingViewId = R.id.vocInfoScreenSubtitleText;
                                                            TextView vocInfoScreenSubtitleText = (TextView) rootView.findViewById(R.id.vocInfoScreenSubtitleText);
                                                            if (vocInfoScreenSubtitleText != null) {
                                                                missingViewId = R.id.voc_info_screen_title_text;
                                                                TextView vocInfoScreenTitleText = (TextView) rootView.findViewById(R.id.voc_info_screen_title_text);
                                                                if (vocInfoScreenTitleText != null) {
                                                                    // The root view must be a ConstraintLayout or this
                                                                    // cast throws ClassCastException.
                                                                    ConstraintLayout vocRequestParentLayout = (ConstraintLayout) rootView;
                                                                    missingViewId = R.id.vocRequestScreenToolbarText;
                                                                    TextView vocRequestScreenToolbarText = (TextView) rootView.findViewById(R.id.vocRequestScreenToolbarText);
                                                                    if (vocRequestScreenToolbarText != null) {
                                                                        // The root is passed twice, as the binding's root
                                                                        // and as its vocRequestParentLayout view.
                                                                        FormBinding formBinding = new FormBinding(vocRequestParentLayout, closeButton, companyLayout, companyValidationLabel, emailLayout, emailValidationLabel, nameLayout, nameValidationLabel, progressBar, relationshipLayout, sendButton, sendButtonText, vocInfoScreenErrorMessage, vocInfoScreenSubtitleText, vocInfoScreenTitleText, vocRequestParentLayout, vocRequestScreenToolbarText);
                                                                        this.binding = formBinding;
                                                                        // Read back through getBinding, which cannot throw
                                                                        // here because binding was just assigned.
                                                                        return getBinding().root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup came back null; missingViewId is that view's id.
            String resourceName = rootView.getResources().getResourceName(missingViewId);
            // For example, a layout lacking sendButtonText fails with a message ending in
            // "id/sendButtonText", since getResourceName returns package:type/entry.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null inflater makes this check throw; the throw null after it is never reached.
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    /**
     * Drops the binding; getBinding throws from here until onCreateView builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Watchers and listeners set in onViewCreated belong to the old views, so a rebuilt view
        // gets fresh ones from the next onViewCreated.
        this.binding = null;
    }

    /**
     * Stores the selected type on the view model first, so onViewCreated can reapply it when the
     * view is rebuilt, then writes its label into the relationship input. Throws if the view model
     * is not set yet.
     */
    @Override
    public void onRelationshipTypeSelected(TargetType targetType) {
        TrackViewModel trackViewModel = this.viewModel;
        if (trackViewModel != null) {
            trackViewModel.target = targetType;
            applyRelationship(targetType);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Overrides the BaseFragment hook with no action.
     */
    @Override
    public void onStartContent() {
    }

    /**
     * Runs after onCreateView, so getBinding is valid throughout. The view model is assigned
     * before anything reads it, because the watchers and observers registered below reach it
     * through getViewModel or this.viewModel. A null view makes the check at the end throw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // Looks up or creates the view model in this fragment's store
            TrackViewModel trackViewModel = new ViewModelProvider(this).get(TrackViewModel.class);
            Intrinsics.checkNotNullExpressionValue(trackViewModel, "ViewModelProvider(this).\u2026estViewModel::class.java)");
            this.viewModel = trackViewModel;
            // Restores the relationship text from the stored target, which the fragment-scoped
            // view model keeps across view re-creation; a null target leaves the field as
            // inflated.
            applyRelationship(trackViewModel.target);
            // One ClickHandler type serves three views, told apart by its first argument: 1 for
            // close, 2 for the relationship input, 0 for send.
            getBinding().closeButton.setOnClickListener(new ClickHandler(1, this));
            TextInputLayout nameLayout = getBinding().nameLayout;
            Intrinsics.checkNotNullExpressionValue(nameLayout, "binding.nameLayout");
            // getEditText() is null when the layout has no EditText child; each listener below is
            // skipped in that case.
            TextView nameEditText = nameLayout.getEditText();
            if (nameEditText != null) {
                // Each name edit sets uiState.nameIsFilled, which FormValidityObserver reads; the
                // email and company watchers below do the same for their own flags.
                nameEditText.addTextChangedListener(new NameTextWatcher(this));
            }
            TextInputLayout nameLayout2 = getBinding().nameLayout;
            Intrinsics.checkNotNullExpressionValue(nameLayout2, "binding.nameLayout");
            EditText nameEditText2 = nameLayout2.getEditText();
            if (nameEditText2 != null) {
                // FocusValidationListener and ResultObserver use the same index per field: 0 name,
                // 1 email, 2 company.
                nameEditText2.setOnFocusChangeListener(new FocusValidationListener(0, this));
            }
            TextInputLayout emailLayout = getBinding().emailLayout;
            Intrinsics.checkNotNullExpressionValue(emailLayout, "binding.emailLayout");
            TextView emailEditText = emailLayout.getEditText();
            if (emailEditText != null) {
                emailEditText.addTextChangedListener(new EmailTextWatcher(this));
            }
            TextInputLayout emailLayout2 = getBinding().emailLayout;
            Intrinsics.checkNotNullExpressionValue(emailLayout2, "binding.emailLayout");
            EditText emailEditText2 = emailLayout2.getEditText();
            if (emailEditText2 != null) {
                emailEditText2.setOnFocusChangeListener(new FocusValidationListener(1, this));
            }
            TextInputLayout companyLayout = getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(companyLayout, "binding.companyLayout");
            TextView companyEditText = companyLayout.getEditText();
            if (companyEditText != null) {
                companyEditText.addTextChangedListener(new CompanyTextWatcher(this));
            }
            TextInputLayout companyLayout2 = getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(companyLayout2, "binding.companyLayout");
            EditText companyEditText2 = companyLayout2.getEditText();
            if (companyEditText2 != null) {
                companyEditText2.setOnFocusChangeListener(new FocusValidationListener(2, this));
            }
            TextInputLayout companyLayout3 = getBinding().companyLayout;
            Intrinsics.checkNotNullExpressionValue(companyLayout3, "binding.companyLayout");
            EditText companyEditText3 = companyLayout3.getEditText();
            if (companyEditText3 != null) {
                // Only the company input gets an editor-action listener.
                companyEditText3.setOnEditorActionListener(new KeyboardDismissListener(this));
            }
            TextInputLayout relationshipLayout = getBinding().relationshipLayout;
            Intrinsics.checkNotNullExpressionValue(relationshipLayout, "binding.relationshipLayout");
            EditText relationshipEditText = relationshipLayout.getEditText();
            if (relationshipEditText != null) {
                // The relationship input gets a click handler but no text watcher; its text is
                // written by applyRelationship.
                relationshipEditText.setOnClickListener(new ClickHandler(2, this));
            }
            // The send button's visibility is set by FormValidityObserver, not here.
            getBinding().sendButton.setOnClickListener(new ClickHandler(0, this));
            TrackViewModel trackViewModel2 = this.viewModel;
            if (trackViewModel2 != null) {
                // All observers are bound to getViewLifecycleOwner, so they stop with the view;
                // each touches getBinding, which would throw after onDestroyView.
                // FormValidityObserver receives uiState's current value, if there is one, once the
                // view starts.
                trackViewModel2.uiState.observe(getViewLifecycleOwner(), new FormValidityObserver<>(this));
                TrackViewModel trackViewModel3 = this.viewModel;
                if (trackViewModel3 != null) {
                    // Each validation stream gets a ResultObserver with that field's index.
                    trackViewModel3.nameValidation.observe(getViewLifecycleOwner(), new ResultObserver<>(0, this));
                    TrackViewModel trackViewModel4 = this.viewModel;
                    if (trackViewModel4 != null) {
                        trackViewModel4.emailValidation.observe(getViewLifecycleOwner(), new ResultObserver<>(1, this));
                        TrackViewModel trackViewModel5 = this.viewModel;
                        if (trackViewModel5 != null) {
                            trackViewModel5.companyValidation.observe(getViewLifecycleOwner(), new ResultObserver<>(2, this));
                            TrackViewModel trackViewModel6 = this.viewModel;
                            if (trackViewModel6 != null) {
                                // isLoading swaps the send button's text for a progress bar.
                                trackViewModel6.isLoading.observe(getViewLifecycleOwner(), new LoadingObserver<>(this));
                                TrackViewModel trackViewModel7 = this.viewModel;
                                if (trackViewModel7 != null) {
                                    // emailResult finishes the activity on success or shows a
                                    // snackbar on failure.
                                    trackViewModel7.emailResult.observe(getViewLifecycleOwner(), new VocResultObserver<>(this));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached only when view is null; the check throws.
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    /**
     * Valid only between onCreateView and onDestroyView; any other time it throws.
     */
    public final FormBinding getBinding() {
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            return formBinding;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

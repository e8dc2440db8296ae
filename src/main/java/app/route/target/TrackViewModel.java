/*
 * Holds the LiveData for the track form: button visibility, validation for name, email and
 * company, the loading flag, the send result, and the chosen TargetType.
 */
package app.route.target;

import l.a.a.o.model.SendButtonVisibilityModel;
import l.a.a.o.model.SendRequestUiModel;
import l.a.a.o.model.VocRequestValidationModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TrackViewModel extends ViewModel {
    public MutableLiveData<SendButtonVisibilityModel> uiState = new MutableLiveData<>(new SendButtonVisibilityModel(false, false, false, false, 15));
    public MutableLiveData<VocRequestValidationModel> nameValidation = new MutableLiveData<>();
    public MutableLiveData<VocRequestValidationModel> emailValidation = new MutableLiveData<>();
    public MutableLiveData<VocRequestValidationModel> companyValidation = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<SendRequestUiModel> emailResult = new MutableLiveData<>();
    /**
     * Stays Self until another TargetType is assigned.
     */
    public TargetType target = Self.INSTANCE;
}

/*
 * Holds the single LiveData through which the upload handlers report an ApiResult and the submit
 * observer reacts to it.
 */
package app.dorvelin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiResult;

import kotlin.Unit;

public final class PodViewModel extends ViewModel {
    public MutableLiveData<ApiResult<Unit>> uploadResult = new MutableLiveData<>();
}

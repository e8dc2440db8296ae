/*
 * Three immutable holders chained by reference: DwellSubmitState points to DwellSubmitOwner, which
 * points to DwellSubmitCallback. @JvmField lets Java handlers read each property as a plain field.
 */
package app.dwell

import com.melsator.driview.api.model.DwellTimeModel

/**
 * What DwellTimerViewModel.sendDwellTime hands its response handlers (DwellSubmitSuccessHandler,
 * DwellSubmitErrorHandler): the view model, the submitted model and whether a proof of delivery
 * follows, reached as state.owner.submitCallback, and the dwell time's upload URL.
 */
class DwellSubmitCallback(@JvmField val viewModel: DwellTimerViewModel, @JvmField val model: DwellTimeModel, @JvmField val uploadPod: Boolean)

class DwellSubmitOwner(@JvmField val submitCallback: DwellSubmitCallback)

class DwellSubmitState(@JvmField val owner: DwellSubmitOwner, @JvmField val uploadUrl: String)

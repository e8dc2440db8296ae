/*
 * send marks the view model as loading and queues one Send. The Send builds the shipment API from
 * the current driver id and signature. It then enqueues requestCvoc with ViewModelAction as its
 * block.
 */
package app.route.target;

import com.melsator.driview.api.model.RequestCVOCApiModel;

import app.AppContainer;
import app.api.ApiClientFactory;

/**
 * Sends the request form's VOC request to the driver's requestCVOC; the view model shows loading
 * until the outcome is in its emailResult.
 */
public final class SendController {
    public final TrackViewModel viewModel;
    public final RequestCVOCApiModel request;

    public SendController(TrackViewModel viewModel, RequestCVOCApiModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    public final void send() {
        // Set before queuing so that loading shows for the whole request; setValue must run on the
        // main thread.
        viewModel.isLoading.setValue(true);
        new Send(this).enqueue();
    }

    /**
     * One send of the request; its handlers reach the controller through it.
     */
    public static final class Send {
        public final SendController controller;

        public Send(SendController controller) {
            this.controller = controller;
        }

        public final void enqueue() {
            // Read at send time, so a changed driver id or signature applies to the next send.
            AppContainer config = AppContainer.getInstance();
            l.i.Utils.enqueue(new ApiClientFactory().getShipmentApi(config.getDriverId(), config.getSignature()).requestCvoc(controller.request), new ViewModelAction(this));
        }
    }
}

package app.location;

import android.os.AsyncTask;

import com.melsator.driview.api.model.GeneralResponse;

import f0.e0_2;

import s.s_2;
import s.x.b.l_2;

import unnamed.LocationInsertRunnable;

public final class GeneralResponseHandler extends s.x.c.j implements l_2<e0_2<GeneralResponse>, s_2> {
    public final UploadResponseHandler uploadHandler;

    public GeneralResponseHandler(UploadResponseHandler uploadResponseHandler) {
        super(1);
        this.uploadHandler = uploadResponseHandler;
    }

    @Override
    public Object i(Object obj) {
        invoke((e0_2<GeneralResponse>) obj);
        return s_2.a;
    }

    public final void invoke(e0_2<GeneralResponse> response) {
        int i = 0;
        if (response == null) {
            s.x.c.i.f("it");
            throw null;
        } else if (!response.a()) {
            i = 1;
        }
        // An unsuccessful response picks mode 1 and a successful one mode 0, both run on
        // AsyncTask's executor.
        AsyncTask.execute(i != 0 ? new LocationInsertRunnable(1, this) : new LocationInsertRunnable(0, this));
    }
}

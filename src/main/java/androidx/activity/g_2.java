package androidx.activity;

import com.jalvavia.mytv.helper.service.HelperService;

/** The task HelperService posts from onCreate: its device check. */
public final class g_2 implements Runnable {
    public final int task;
    public final HelperService service;

    public g_2(int task, HelperService service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public void run() {
        service.verifyDevice();
    }
}

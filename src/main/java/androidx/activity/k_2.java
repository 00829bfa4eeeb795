package androidx.activity;

import com.jalvavia.mytv.service.f.MyService2;

/** The task MyService2 posts: one key check, which posts itself again. */
public final class k_2 implements Runnable {
    public final int task;
    public final MyService2 service;

    public k_2(int task, MyService2 service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public void run() {
        MyService2.Companion.scheduleTimeout(service);
    }
}

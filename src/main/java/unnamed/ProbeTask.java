/*
 * A Callable, so the probe can be submitted to an executor and its Boolean read through a Future.
 * call delegates to the static isUrlReachable and ignores both service and kind.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

import java.util.concurrent.Callable;

/** Kind 1: tells RadioService.probeStream whether a stream URL answers. */
public final class ProbeTask implements Callable<Boolean> {
    public final RadioService service;
    public final String url;
    public final int kind;

    public ProbeTask(RadioService service, String url, int kind) {
        this.service = service;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return RadioService.isUrlReachable(url);
    }
}

/*
 * Forwards each CurrentVertxRequest method to an instance it fetches from the supplier on every
 * call. It never caches that instance, so the supplier alone decides which object answers. The
 * overrides shown here never read or write any state that the proxy inherits from its superclass.
 */
package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

/**
 * The client proxy of the request scoped CurrentVertxRequest: each call goes to the instance of the
 * current request.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {

    /**
     * Invoked once per forwarded call; whatever it returns at that moment receives the call.
     */
    private final Supplier<CurrentVertxRequest> delegate;

    public CurrentVertxRequest_ClientProxy(Supplier<CurrentVertxRequest> delegate) {
        this.delegate = delegate;
    }

    @Override
    public RoutingContext getCurrent() {
        return delegate.get().getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // Returns the target's result, which is the target instance and not this proxy, so chained
        // calls go straight to that instance.
        return delegate.get().setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object other) {
        return delegate.get().setCurrent(current, other);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return delegate.get().getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object other) {
        delegate.get().setOtherHttpContextObject(other);
    }
}

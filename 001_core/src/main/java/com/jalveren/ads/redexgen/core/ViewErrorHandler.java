/*
 * Routes an error to an AdContext found from the target object, and does nothing for any other
 * kind of target.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.view.View;

public final class ViewErrorHandler implements LogSink
{
    @Override
    public final void onError(Throwable error, Object target)
    {
        // The AdContextHolder check comes first, so a View that is also a holder reports through
        // its held context. A null held context drops the error.
        if ((target instanceof AdContextHolder))
        {
            AdContext adContext = ((AdContextHolder)target).getAdContext();
            if (adContext != null) {
                adContext.reportError(error);
            }
            return;
        }
        if ((target instanceof View))
        {
            // The error is reported only when the view's Context is itself an AdContext.
            Context context = ((View)target).getContext();
            if ((context instanceof AdContext)) {
                ((AdContext)context).reportError(error);
            }
            return;
        }
    }
}

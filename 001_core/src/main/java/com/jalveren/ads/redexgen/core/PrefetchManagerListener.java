/*
 * Forwards change notifications from the prefetch tracker store to PrefetchManager.onStoreChanged,
 * which parses the config again into the manager's asset set.
 */
package com.jalveren.ads.redexgen.core;

public final class PrefetchManagerListener implements ChangeListener {
    public final PrefetchManager assetManager;

        public PrefetchManagerListener(PrefetchManager assetManager) {
            this.assetManager = assetManager;
        }

    @Override
    public final void onChanged() {
            PrefetchManager.onStoreChanged(this.assetManager);
        }

   }

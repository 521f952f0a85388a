package com.calnoria.jumpgame.android.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class MixpanelEventTracker {
    private MixpanelAPI mixpanel;

    /**
     * Keeps the MixpanelAPI instance passed in by the caller, as given.
     */
    public MixpanelEventTracker(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }
}

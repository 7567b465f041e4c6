// Stand-in for the Facebook SDK's ProfileTracker: told when the current Profile changes.
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!Profile.TRACKERS.contains(this))
            Profile.TRACKERS.add(this);
    }

    public void stopTracking() {
        Profile.TRACKERS.remove(this);
    }
}

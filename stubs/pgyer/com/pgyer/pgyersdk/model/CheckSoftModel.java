// Stand-in for the Pgyer SDK's build description (com.pgyer.pgyersdk.model.CheckSoftModel, not served); this
// stand-in never finds a build, so it makes none.
package com.pgyer.pgyersdk.model;

public abstract class CheckSoftModel {
    public abstract String getBuildVersion();

    public abstract String getBuildUpdateDescription();

    public abstract boolean isNeedForceUpdate();

    public abstract String getBuildVersionNo();

    public abstract String getDownloadURL();
}

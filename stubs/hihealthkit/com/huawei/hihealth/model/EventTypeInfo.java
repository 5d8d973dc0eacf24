// Stand-in for the Huawei health SDK's event type (com.huawei.hihealth.model.EventTypeInfo, not served): the base
// of the in-tree Subscription; it carries no fields of its own, so two of the same class are equal.
package com.huawei.hihealth.model;

import android.os.Parcel;

import com.huawei.hihealth.a;

public abstract class EventTypeInfo extends a {
    protected EventTypeInfo(Parcel in) {
        super(in);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}

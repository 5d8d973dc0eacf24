// Stand-in for the Huawei health SDK's Parcelable base class (com.huawei.hihealth.a, kept under its shipped
// name): the in-tree model classes write their own fields after it; it adds none.
package com.huawei.hihealth;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a implements Parcelable {
    protected a(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

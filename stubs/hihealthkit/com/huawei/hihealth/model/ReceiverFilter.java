// Stand-in for the Huawei health SDK's ReceiverFilter (com.huawei.hihealth.model.ReceiverFilter, not served): parcelled inside the
// in-tree model classes; none of its fields is read.
package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hihealth.a;

public class ReceiverFilter extends a {
    public static final Parcelable.Creator<ReceiverFilter> CREATOR = new Parcelable.Creator<ReceiverFilter>() {
        @Override
        public ReceiverFilter createFromParcel(Parcel in) {
            return new ReceiverFilter(in);
        }

        @Override
        public ReceiverFilter[] newArray(int size) {
            return new ReceiverFilter[size];
        }
    };

    protected ReceiverFilter(Parcel in) {
        super(in);
    }
}

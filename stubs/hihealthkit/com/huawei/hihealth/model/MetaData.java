// Stand-in for the Huawei health SDK's MetaData (com.huawei.hihealth.model.MetaData, not served): parcelled inside the
// in-tree model classes; none of its fields is read.
package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hihealth.a;

public class MetaData extends a {
    public static final Parcelable.Creator<MetaData> CREATOR = new Parcelable.Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) {
            return new MetaData(in);
        }

        @Override
        public MetaData[] newArray(int size) {
            return new MetaData[size];
        }
    };

    protected MetaData(Parcel in) {
        super(in);
    }
}

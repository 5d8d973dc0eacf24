/*
 * Carries a sampled event across Android parcels: the Parcel constructor and writeToParcel read
 * and write the same fields in the same order, each after the superclass's own part, and CREATOR
 * lets the platform rebuild instances from a parcel.
 */
package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hihealth.a;

import java.util.List;

public class SampleEvent extends a {
    public static final Parcelable.Creator<SampleEvent> CREATOR = new Parcelable.Creator<SampleEvent>() {
        @Override
        public SampleEvent createFromParcel(Parcel in) {
            return new SampleEvent(in);
        }

        @Override
        public SampleEvent[] newArray(int size) {
            return new SampleEvent[size];
        }
    };

    public final String sourceId;

    public final String label;

    public final long timestamp;

    public final Type type;

    public String description;

    public final List<MetaData> metaDataList;

    public SampleEvent(Parcel in) {
        super(in);
        // The read order here must match writeToParcel exactly, because a Parcel has no field
        // names and swapping two reads would put values into the wrong fields. The type is stored
        // through Java serialization.
        type = (Type) in.readSerializable();
        sourceId = in.readString();
        label = in.readString();
        timestamp = in.readLong();
        description = in.readString();
        // createTypedArrayList rebuilds the list one element at a time through MetaData.CREATOR,
        // pairing with writeTypedList in writeToParcel.
        metaDataList = in.createTypedArrayList(MetaData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(type);
        dest.writeString(sourceId);
        dest.writeString(label);
        dest.writeLong(timestamp);
        dest.writeString(description);
        dest.writeTypedList(metaDataList);
    }

    /**
     * Only one constant exists, and its name string equals its constant name.
     */
    public enum Type {
        SCENARIO_GOAL_EVENT("SCENARIO_GOAL_EVENT");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds a subscriber's name, topic, priority, tag and receiver filter, and sends them through
 * Android parcels. Equality and hashing are built on those same five fields, so two instances read
 * from the same data compare equal and land in the same hash bucket.
 */
package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hihealth.a;

import java.util.Objects;

public class Subscriber extends a {

    public static final Parcelable.Creator<Subscriber> CREATOR = new Parcelable.Creator<Subscriber>() {
        @Override
        public Subscriber createFromParcel(Parcel in) {
            return new Subscriber(in);
        }

        @Override
        public Subscriber[] newArray(int size) {
            return new Subscriber[size];
        }
    };

    public String name;

    public String topic;

    public int priority;

    public String tag;

    public ReceiverFilter filter;

    /**
     * Reads the fields in the order writeToParcel writes them. The filter needs ReceiverFilter's
     * class loader so that readParcelable can find its class.
     */
    public Subscriber(Parcel in) {
        super(in);
        name = in.readString();
        topic = in.readString();
        priority = in.readInt();
        tag = in.readString();
        filter = in.readParcelable(ReceiverFilter.class.getClassLoader());
    }

    /**
     * Get name
     */
    public String getName() {
        return name;
    }

    /**
     * Get filter
     */
    public ReceiverFilter getFilter() {
        return filter;
    }

    /**
     * Get priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Get tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * Get topic
     */
    public String getTopic() {
        return topic;
    }

    /**
     * Compare equals
     *
     * @param o Parameter to be compared
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof Subscriber)) {
            return false;
        }
        Subscriber subscriberInfo = (Subscriber) o;
        // priority is boxed to Integer for Objects.equals, which then compares the boxed values.
        return (Objects.equals(this.name, subscriberInfo.getName())
                && Objects.equals(this.topic, subscriberInfo.getTopic())
                && Objects.equals(this.priority, subscriberInfo.getPriority())
                && Objects.equals(this.tag, subscriberInfo.getTag())
                && Objects.equals(this.filter, subscriberInfo.getFilter()));
    }

    /**
     * Hash object
     */
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so objects that are equal always get
        // equal hashes.
        return Objects.hash(this.name, this.topic, this.priority, this.tag, this.filter);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(topic);
        dest.writeInt(priority);
        dest.writeString(tag);
        // writeParcelable also records the filter's class name so the constructor can recreate it.
        // A null filter is written as null and read back as null.
        dest.writeParcelable(filter, flags);
    }
}

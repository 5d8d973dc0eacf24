/*
 * Extends event type info with an owner, a topic name and an endpoint, and parcels them after the
 * superclass's data. Equality and hashing each combine the superclass's result with these three
 * fields.
 */
package com.huawei.hihealth.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Subscription extends EventTypeInfo {
    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public String ownerId;

    public String topicName;

    public String endpoint;

    /**
     * The three strings are read after the superclass constructor and in the same order that
     * writeToParcel writes them. Changing one side alone would misalign the parcel.
     */
    public Subscription(Parcel in) {
        super(in);
        ownerId = in.readString();
        topicName = in.readString();
        endpoint = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false if the superclass reports a difference or if obj is not a Subscription. A
        // plain EventTypeInfo therefore never equals a Subscription here.
        if (!super.equals(obj) || !(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;

        // ownerId, topic, endpoint
        return Objects.equals(this.ownerId, subscription.getOwnerId())
            && Objects.equals(this.topicName, subscription.getTopicName())
            && Objects.equals(this.endpoint, subscription.getEndpoint());
    }

    /**
     * Acquires ownerId.
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Acquires endpoint.
     */
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public int hashCode() {
        // Adds the superclass hash to the hash of the three fields. Because equals needs both
        // parts to match, equal objects still get equal hashes. An overflowing sum silently wraps
        // in Java int arithmetic.
        return super.hashCode() + Objects.hash(ownerId, topicName, endpoint);
    }

    /**
     * Acquires the topic name.
     */
    public String getTopicName() {
        return topicName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ownerId);
        dest.writeString(topicName);
        dest.writeString(endpoint);
    }
}

// Stand-in for HMS Health Kit's data field (com.huawei.hms.hihealth.data.Field, not served): a float field, shown
// as its name and "(f)".
package com.huawei.hms.hihealth.data;

public class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(f)";
    }
}

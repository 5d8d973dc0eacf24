// Stand-in for HMS Health Kit's data types (com.huawei.hms.hihealth.data.DataType, not served): the three the
// app reads, with the fields it reads from them.
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

public class DataType {
    public static final DataType DT_INSTANTANEOUS_HEART_RATE =
            new DataType("instantaneous.heart_rate", new Field("bpm"));
    public static final DataType DT_CONTINUOUS_CALORIES_BURNT_TOTAL =
            new DataType("continuous.calories.burnt.total", new Field("calories_total"));
    public static final DataType DT_CONTINUOUS_EXERCISE_HEART_RATE_STATISTICS =
            new DataType("continuous.exercise.heart_rate.statistics", new Field("avg"));

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}

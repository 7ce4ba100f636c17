package com.qq.gdt.action.buffer;

import java.util.ArrayList;
import java.util.List;

/** Records in the order they were added, kept until removed. */
public class RecordBuffer {
    private final String name;
    private final List<Record> records = new ArrayList<>();

    RecordBuffer(String name) {
        this.name = name;
    }

    public synchronized void add(Record record) {
        records.add(record);
    }

    /** The oldest records, at most max of them, in a new list. */
    public synchronized List<Record> query(int max) {
        // A max above the size gives all records, and 0 gives an empty list. A negative max makes
        // subList throw.
        return new ArrayList<>(records.subList(0, Math.min(max, records.size())));
    }

    public synchronized void remove(List<? extends Record> taken) {
        // Matches by equals, so every stored record equal to a taken one is removed, duplicates
        // included.
        records.removeAll(taken);
    }

    @Override
    public String toString() {
        return name;
    }
}

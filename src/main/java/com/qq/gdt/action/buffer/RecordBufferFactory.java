package com.qq.gdt.action.buffer;

public class RecordBufferFactory {
    /** A buffer named for its records; the record class and the flag do not change how it keeps them. */
    public static RecordBuffer create(String name, Class<?> recordClass, boolean flag) {
        // For example, name "action" with ActionRecord gives "action:ActionRecord".
        return new RecordBuffer(name + ":" + recordClass.getSimpleName());
    }
}

package com.qq.gdt.action.buffer;

/** A record kept in a RecordBuffer until the server takes it; records are equal by value. */
public interface Record {
}

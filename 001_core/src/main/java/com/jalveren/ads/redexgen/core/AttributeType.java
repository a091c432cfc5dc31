/*
 * The kinds of value that a collected attribute can hold, from a status and scalars to lists and
 * maps.
 */
package com.jalveren.ads.redexgen.core;

public enum AttributeType {
    DEFAULT,
    STATUS,
    BOOLEAN,
    INTEGER,
    LONG,
    FLOAT,
    STRING,
    LIST,
    OBJECT_LIST,
    MAP,
    NESTED,
    OBJECT,
    FILE_INFO,
    IP_ADDRESS_MAP
}

package com.jalveren.ads.redexgen.core;

// One column of a store table: its position in the table's cursor, its name and its SQL type.
public final class TableColumn {
    public final int index;
    public final String name;
    public final String type;

    public TableColumn(int index, String name, String type) {
        this.index = index;
        this.name = name;
        this.type = type;
    }
}

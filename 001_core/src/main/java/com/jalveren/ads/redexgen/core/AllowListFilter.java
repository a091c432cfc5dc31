package com.jalveren.ads.redexgen.core;

public final class AllowListFilter implements StringFilter {

    public final String[] allowedNames;

    public AllowListFilter(String[] allowedNamesArray) {
        this.allowedNames = allowedNamesArray;
    }

    @Override
    public final boolean accepts(String name) {
        // Rejects any name found in the list.
        for (String allowedName : this.allowedNames) {
            if (allowedName.equals(name)) {
                return false;
            }
        }
        return true;
    }

}

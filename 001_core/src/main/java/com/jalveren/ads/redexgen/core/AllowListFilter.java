/*
 * Accepts a name only when it equals one of the stored names, found by a linear scan.
 */
package com.jalveren.ads.redexgen.core;

public final class AllowListFilter implements StringFilter {

    public final String[] allowedNames;

    public AllowListFilter(String[] allowedNamesArray) {
        // Stored as passed, so later caller edits change what is accepted.
        this.allowedNames = allowedNamesArray;
    }

    @Override
    public final boolean accepts(String name) {
        for (String allowedName : this.allowedNames) {
            // A null name is rejected, but a null entry throws.
            if (allowedName.equals(name)) {
                return true;
            }
        }
        return false;
    }

}

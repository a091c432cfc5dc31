// Stand-in for the maker's code-shrinker annotations, which no registry serves: DoNotStrip marks a
// member that the shrinker must keep. It changes nothing at run time.
package com.jalveren.proguard.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface DoNotStrip {
}

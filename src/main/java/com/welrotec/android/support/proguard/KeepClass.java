/*
 * Marker annotation with no elements for classes and annotation types, kept in class files but
 * hidden from runtime reflection.
 */
package com.welrotec.android.support.proguard;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Documented
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface KeepClass {
}

/*
 * Element-less marker annotation for classes and annotation types; class retention keeps it in
 * class files but hides it from reflection.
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
public @interface KeepClassFields {
}

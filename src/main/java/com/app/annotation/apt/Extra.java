package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面参数：the field takes the intent extra of this name when the screen is created. Kept at
 * run time so the base activity can fill the field from getIntent().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Extra {
    // The extra's key.
    String value();
}

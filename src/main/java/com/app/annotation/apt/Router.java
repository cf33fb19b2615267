/*
 * Source-only type annotation with one required string value, readable only by annotation
 * processors during compilation, never at runtime.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * aptgen 路由
 * Element 注解 属性 类
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Router {
    String value();
}

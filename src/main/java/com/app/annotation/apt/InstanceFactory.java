/*
 * Source-only marker for types; it never reaches the class files, so only compile-time annotation
 * processing can see it.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
/**
 *    aptgen 自动生成 的方法 类
 */
public @interface InstanceFactory {

}

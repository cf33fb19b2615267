/*
 * Marker annotation for types, kept only in source, so annotation processors see it but compiled
 * classes never carry it.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
/**
 * 生成Api 层
 * 注解 类  先是一个类
 */
public @interface ApiFactory {

}

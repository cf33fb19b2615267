/*
 * Method annotation kept at runtime, holding a required int value and a thread choice that
 * defaults to DEFAULT (-1) unless set to UI (0) or BG (1).
 */
package com.app.annotation.javassist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
  * 功能描述:
       Bus Event Bus
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bus {
    int value();

    int DEFAULT = -1;
    int UI = 0;
    int BG = 1;

    /**
     * 方法注解 在那个线程中 执行
     */
    int thread() default DEFAULT;


}

/*
 * Integer ids for data-binding variables, passed as variableId to setVariable.
 */
package com.cydador.judanbao;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}

/*
 * Names the custom C2D_MESSAGE permission scoped to this package.
 */
package com.LorreNex;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.LorreNex.permission.C2D_MESSAGE";
  }
}

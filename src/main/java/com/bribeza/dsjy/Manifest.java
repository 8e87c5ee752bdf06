/*
 * Holds the app's custom permission name as a string constant.
 */
package com.bribeza.dsjy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.bribeza.dsjy.permission.JPUSH_MESSAGE";
  }
}

package com.bribeza.dsjy;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}

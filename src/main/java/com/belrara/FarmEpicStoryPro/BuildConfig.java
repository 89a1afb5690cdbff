package com.belrara.FarmEpicStoryPro;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

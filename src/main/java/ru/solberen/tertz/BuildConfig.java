package ru.solberen.tertz;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

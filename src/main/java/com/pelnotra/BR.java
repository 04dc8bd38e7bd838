/*
 * Gives each binding variable name a fixed int id, with _all at 0.
 * DataBinderMapperImpl.InnerBrLookup maps these same numbers back to their names.
 */
package com.pelnotra;

public class BR {
  public static final int _all = 0;

  public static final int activity = 6;

  public static final int dialog = 2;

  public static final int equalizerBean = 8;

  public static final int fragment = 4;

  public static final int isHistory = 9;

  public static final int isShow = 10;

  public static final int placeDrawableId = 5;

  public static final int playList = 7;

  public static final int skinBean = 3;

  public static final int song = 1;
}

/*
 * Resolves which binding class to build for an inflated layout, and translates between tag
 * strings, layout resource ids and binding variable names. A layout resource id is first turned
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. That local id selects a switch case,
 * which checks the root view's tag before constructing the matching binding implementation.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns BR ids back into their names through InnerBrLookup. All tables are
 * static, filled once by static initializers and afterwards only read.
 */
package com.pelnotra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.databinding.ActivityAllSongsBindingImpl;
import com.pelnotra.databinding.ActivityEditListBindingImpl;
import com.pelnotra.databinding.ActivityEqualizerAndVolumeBindingImpl;
import com.pelnotra.databinding.ActivityEqualizerBindingImpl;
import com.pelnotra.databinding.ActivityFavoriteBindingImpl;
import com.pelnotra.databinding.ActivityFolderBindingImpl;
import com.pelnotra.databinding.ActivityListDetailsBindingImpl;
import com.pelnotra.databinding.ActivityMainBindingImpl;
import com.pelnotra.databinding.ActivityPlayDetailsBindingImpl;
import com.pelnotra.databinding.ActivityPlayHistoryBindingImpl;
import com.pelnotra.databinding.ActivityPlayListBindingImpl;
import com.pelnotra.databinding.ActivityScanBindingImpl;
import com.pelnotra.databinding.ActivitySearchBindingImpl;
import com.pelnotra.databinding.ActivitySearchLyricsBindingImpl;
import com.pelnotra.databinding.ActivitySelectSongBindingImpl;
import com.pelnotra.databinding.ActivitySettingBindingImpl;
import com.pelnotra.databinding.ActivitySkinBindingImpl;
import com.pelnotra.databinding.ActivityTimedBindingImpl;
import com.pelnotra.databinding.ActivityYoutubeBindingImpl;
import com.pelnotra.databinding.ContentMainBindingImpl;
import com.pelnotra.databinding.DialogAddPlayListBindingImpl;
import com.pelnotra.databinding.DialogBottomMainPlayListBindingImpl;
import com.pelnotra.databinding.DialogBottomPlayListBindingImpl;
import com.pelnotra.databinding.DialogBottomSongBindingImpl;
import com.pelnotra.databinding.DialogSelectListBindingImpl;
import com.pelnotra.databinding.DialogSetTimedBindingImpl;
import com.pelnotra.databinding.FragmentAlbumBindingImpl;
import com.pelnotra.databinding.FragmentArtistBindingImpl;
import com.pelnotra.databinding.FragmentBottomListBindingImpl;
import com.pelnotra.databinding.FragmentSongListBindingImpl;
import com.pelnotra.databinding.ItemAlbumBindingImpl;
import com.pelnotra.databinding.ItemArtistBindingImpl;
import com.pelnotra.databinding.ItemBottomListBindingImpl;
import com.pelnotra.databinding.ItemEqualizerBindingImpl;
import com.pelnotra.databinding.ItemFolderBindingImpl;
import com.pelnotra.databinding.ItemPlayListBindingImpl;
import com.pelnotra.databinding.ItemSkinListBindingImpl;
import com.pelnotra.databinding.ItemSongListBindingImpl;
import com.pelnotra.databinding.SongDetailsDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes, and binding variable ids to names. The layout
 * table, the switch cases and the tag table must all list the same 39 layouts with identical tag
 * strings, or binding fails at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 through 39 follow the order of the layouts in the lookup table. The static block
   * below stores these numbers as literals, so a renumbered constant must be matched there.
   * Otherwise that layout selects a different case and fails its tag check.
   */
  private static final int LAYOUT_ACTIVITYALLSONGS = 1;

  private static final int LAYOUT_ACTIVITYEDITLIST = 2;

  private static final int LAYOUT_ACTIVITYEQUALIZER = 3;

  private static final int LAYOUT_ACTIVITYEQUALIZERANDVOLUME = 4;

  private static final int LAYOUT_ACTIVITYFAVORITE = 5;

  private static final int LAYOUT_ACTIVITYFOLDER = 6;

  private static final int LAYOUT_ACTIVITYLISTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPLAYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYPLAYHISTORY = 10;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 11;

  private static final int LAYOUT_ACTIVITYSCAN = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSEARCHLYRICS = 14;

  private static final int LAYOUT_ACTIVITYSELECTSONG = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSKIN = 17;

  private static final int LAYOUT_ACTIVITYTIMED = 18;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 19;

  private static final int LAYOUT_CONTENTMAIN = 20;

  private static final int LAYOUT_DIALOGADDPLAYLIST = 21;

  private static final int LAYOUT_DIALOGBOTTOMMAINPLAYLIST = 22;

  private static final int LAYOUT_DIALOGBOTTOMPLAYLIST = 23;

  private static final int LAYOUT_DIALOGBOTTOMSONG = 24;

  private static final int LAYOUT_DIALOGSELECTLIST = 25;

  private static final int LAYOUT_DIALOGSETTIMED = 26;

  private static final int LAYOUT_FRAGMENTALBUM = 27;

  private static final int LAYOUT_FRAGMENTARTIST = 28;

  private static final int LAYOUT_FRAGMENTBOTTOMLIST = 29;

  private static final int LAYOUT_FRAGMENTSONGLIST = 30;

  private static final int LAYOUT_ITEMALBUM = 31;

  private static final int LAYOUT_ITEMARTIST = 32;

  private static final int LAYOUT_ITEMBOTTOMLIST = 33;

  private static final int LAYOUT_ITEMEQUALIZER = 34;

  private static final int LAYOUT_ITEMFOLDER = 35;

  private static final int LAYOUT_ITEMPLAYLIST = 36;

  private static final int LAYOUT_ITEMSKINLIST = 37;

  private static final int LAYOUT_ITEMSONGLIST = 38;

  /**
   * The last local id, 39, equals the number of layouts and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_SONGDETAILSDIALOG = 39;

  /**
   * Sized for exactly 39 entries. SparseIntArray.get returns 0 for a missing key, so the local ids
   * start at 1 and 0 always means "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Keys are the generated R.layout resource ids, whose values this class does not define. Only
    // the right-hand numbers belong to this class, and each must equal the matching LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_songs, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equalizer, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equalizer_and_volume, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_details, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_history, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_lyrics, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_song, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timed, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_play_list, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_main_play_list, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_play_list, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_song, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_timed, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_list, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equalizer, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_list, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_list, 38);
    // A layout added to the module needs a put here, a LAYOUT_ constant, a switch case and an
    // InnerLayoutIdLookup entry. Missing only this put makes getDataBinder return null for that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_details_dialog, 39);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call; the capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance from the androidx databinding base adapters package is the only dependency
    // this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. A known layout whose view has no tag throws RuntimeException, and one whose tag
   * differs from the expected string throws IllegalArgumentException. A null result therefore
   * means only an unrecognized layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 8. Any unknown id yields 0 and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids run from 1 to 39 and each has a case below, so once this test passes the switch
    // either returns a binding or throws.
    if(localizedLayoutId > 0) {
      // The cases below compare this plain tag against layout/<name>_0 strings.
      final Object tag = view.getTag();
      // The tag is checked once, ahead of the switch, so a missing tag fails with the same message
      // for every layout before any per-layout comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_song_list maps to 38 in the lookup, which selects the
      // LAYOUT_ITEMSONGLIST case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLSONGS: {
          // The string literal is the receiver of equals. A tag that is not a String, such as an
          // Integer, simply fails the match and reaches the throw instead of causing a
          // ClassCastException.
          if("layout/activity_all_songs_0".equals(tag)) {
            return new ActivityAllSongsBindingImpl(component, view);
          }
          // For example, R.layout.activity_all_songs passed with a view tagged
          // "layout/activity_main_0" lands here, because the tag names a different layout than the
          // id.
          throw new IllegalArgumentException("The tag for activity_all_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITLIST: {
          if("layout/activity_edit_list_0".equals(tag)) {
            return new ActivityEditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUALIZER: {
          if("layout/activity_equalizer_0".equals(tag)) {
            return new ActivityEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUALIZERANDVOLUME: {
          if("layout/activity_equalizer_and_volume_0".equals(tag)) {
            return new ActivityEqualizerAndVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equalizer_and_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          if("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTDETAILS: {
          if("layout/activity_list_details_0".equals(tag)) {
            return new ActivityListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_details is invalid. Received: " + tag);
        }
        // Tags follow the pattern layout/<layout name>_0 and must equal the keys in
        // InnerLayoutIdLookup exactly. So getLayoutId("layout/activity_main_0") and this case both
        // refer to activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYDETAILS: {
          if("layout/activity_play_details_0".equals(tag)) {
            return new ActivityPlayDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYHISTORY: {
          if("layout/activity_play_history_0".equals(tag)) {
            return new ActivityPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if("layout/activity_play_list_0".equals(tag)) {
            return new ActivityPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLYRICS: {
          if("layout/activity_search_lyrics_0".equals(tag)) {
            return new ActivitySearchLyricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_lyrics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSONG: {
          if("layout/activity_select_song_0".equals(tag)) {
            return new ActivitySelectSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKIN: {
          if("layout/activity_skin_0".equals(tag)) {
            return new ActivitySkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMED: {
          if("layout/activity_timed_0".equals(tag)) {
            return new ActivityTimedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBE: {
          if("layout/activity_youtube_0".equals(tag)) {
            return new ActivityYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive, so a tag such as layout/content_main_1 is
        // rejected here.
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        // Each constructor receives the caller's component and root view unchanged, and the mapper
        // keeps no reference to the binding it returns.
        case  LAYOUT_DIALOGADDPLAYLIST: {
          if("layout/dialog_add_play_list_0".equals(tag)) {
            return new DialogAddPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMAINPLAYLIST: {
          if("layout/dialog_bottom_main_play_list_0".equals(tag)) {
            return new DialogBottomMainPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_main_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMPLAYLIST: {
          if("layout/dialog_bottom_play_list_0".equals(tag)) {
            return new DialogBottomPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSONG: {
          if("layout/dialog_bottom_song_0".equals(tag)) {
            return new DialogBottomSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_song is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if("layout/dialog_select_list_0".equals(tag)) {
            return new DialogSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTIMED: {
          if("layout/dialog_set_timed_0".equals(tag)) {
            return new DialogSetTimedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_timed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTIST: {
          if("layout/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMLIST: {
          if("layout/fragment_bottom_list_0".equals(tag)) {
            return new FragmentBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGLIST: {
          if("layout/fragment_song_list_0".equals(tag)) {
            return new FragmentSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
        }
        // Every call constructs a new binding object. Calling again for the same view yields a
        // separate instance rather than a cached one.
        case  LAYOUT_ITEMALBUM: {
          if("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTIST: {
          if("layout/item_artist_0".equals(tag)) {
            return new ItemArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMLIST: {
          if("layout/item_bottom_list_0".equals(tag)) {
            return new ItemBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUALIZER: {
          if("layout/item_equalizer_0".equals(tag)) {
            return new ItemEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKINLIST: {
          if("layout/item_skin_list_0".equals(tag)) {
            return new ItemSkinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGLIST: {
          if("layout/item_song_list_0".equals(tag)) {
            return new ItemSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        // In this last case the constant 39 is also the highest value stored by the static block.
        case  LAYOUT_SONGDETAILSDIALOG: {
          if("layout/song_details_dialog_0".equals(tag)) {
            return new SongDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for song_details_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId belongs to no layout of this
    // module.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unknown layout id.
   * For a known id it only checks that the first view carries a tag, throwing RuntimeException if
   * not, and then also returns null. No binding is constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view variant, so unknown ids return null without
    // reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that did not throw: an unknown id, or a known id whose first view
    // has a tag.
    return null;
  }

  /**
   * Maps a root tag string such as "layout/item_folder_0" to R.layout.item_folder. It returns 0
   * for null or for any tag not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is consulted, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block. The table is therefore built on the first call, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR name for a variable id, for example 7 gives "playList". For any id without an
   * entry it returns null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first access here loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of BR: each key is a BR constant's value and each value is that field's name, so the
   * two must be edited together.
   */
  private static class InnerBrLookup {
    /**
     * 12 is an initial capacity for the 11 entries below; SparseArray grows if more are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Keys are written as literals rather than BR constants, so a changed BR value must be
      // copied here by hand.
      sKeys.put(0, "_all");
      sKeys.put(1, "song");
      sKeys.put(2, "dialog");
      sKeys.put(3, "skinBean");
      sKeys.put(4, "fragment");
      sKeys.put(5, "placeDrawableId");
      sKeys.put(6, "activity");
      sKeys.put(7, "playList");
      sKeys.put(8, "equalizerBean");
      sKeys.put(9, "isHistory");
      // Ids 0 through 10 are all present, so convertBrIdToString returns null only for values
      // outside that range.
      sKeys.put(10, "isShow");
    }
  }

  /**
   * Tag string to R.layout id, the direction opposite to getDataBinder, which starts from the
   * resource id and checks the tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument is an initial capacity, not a bound on the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must equal the string tested in the matching getDataBinder case, for example
      // "layout/activity_all_songs_0" in the LAYOUT_ACTIVITYALLSONGS case.
      sKeys.put("layout/activity_all_songs_0", R.layout.activity_all_songs);
      sKeys.put("layout/activity_edit_list_0", R.layout.activity_edit_list);
      sKeys.put("layout/activity_equalizer_0", R.layout.activity_equalizer);
      sKeys.put("layout/activity_equalizer_and_volume_0", R.layout.activity_equalizer_and_volume);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_list_details_0", R.layout.activity_list_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_play_details_0", R.layout.activity_play_details);
      sKeys.put("layout/activity_play_history_0", R.layout.activity_play_history);
      sKeys.put("layout/activity_play_list_0", R.layout.activity_play_list);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_lyrics_0", R.layout.activity_search_lyrics);
      sKeys.put("layout/activity_select_song_0", R.layout.activity_select_song);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_skin_0", R.layout.activity_skin);
      sKeys.put("layout/activity_timed_0", R.layout.activity_timed);
      sKeys.put("layout/activity_youtube_0", R.layout.activity_youtube);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_add_play_list_0", R.layout.dialog_add_play_list);
      // These two keys differ only by the word main. They are distinct strings, so each resolves
      // to its own layout id.
      sKeys.put("layout/dialog_bottom_main_play_list_0", R.layout.dialog_bottom_main_play_list);
      sKeys.put("layout/dialog_bottom_play_list_0", R.layout.dialog_bottom_play_list);
      sKeys.put("layout/dialog_bottom_song_0", R.layout.dialog_bottom_song);
      sKeys.put("layout/dialog_select_list_0", R.layout.dialog_select_list);
      sKeys.put("layout/dialog_set_timed_0", R.layout.dialog_set_timed);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/fragment_artist_0", R.layout.fragment_artist);
      sKeys.put("layout/fragment_bottom_list_0", R.layout.fragment_bottom_list);
      sKeys.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_artist_0", R.layout.item_artist);
      sKeys.put("layout/item_bottom_list_0", R.layout.item_bottom_list);
      sKeys.put("layout/item_equalizer_0", R.layout.item_equalizer);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_play_list_0", R.layout.item_play_list);
      sKeys.put("layout/item_skin_list_0", R.layout.item_skin_list);
      sKeys.put("layout/item_song_list_0", R.layout.item_song_list);
      // This final entry brings the table to 39, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/song_details_dialog_0", R.layout.song_details_dialog);
    }
  }
}

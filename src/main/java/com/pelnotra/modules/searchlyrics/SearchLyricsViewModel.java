/*
 * Adds nothing to BaseViewModel, giving the lyrics search screen its own type.
 */
package com.pelnotra.modules.searchlyrics;

import com.pelnotra.common.BaseViewModel;

public class SearchLyricsViewModel extends BaseViewModel {
}

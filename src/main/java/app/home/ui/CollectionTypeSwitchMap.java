/*
 * Builds a lookup table from each CollectionType constant's ordinal to a fixed case number from 1
 * to 12, so a switch over CollectionType can branch on a plain int. Each entry is written inside
 * its own NoSuchFieldError catch, so a constant that is absent at run time is skipped and its slot
 * stays 0, which matches no case.
 */
package app.home.ui;

import com.alrolio.jellywave.data.models.items.CollectionType;

public abstract class CollectionTypeSwitchMap {
   /**
    * Indexed by CollectionType ordinal; a slot left at 0 matches none of the case numbers 1 to 12.
    */
   public static final int[] $SwitchMap$com$alrolio$jellywave$data$models$items$CollectionType;

   static {
      // Sized from values() so every ordinal is a valid index, including any constant that gets no
      // case number.
      int[] iArr = new int[CollectionType.values().length];
      try {
         iArr[CollectionType.movies.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.tvshows.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.musicvideos.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.trailers.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.music.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.homevideos.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.boxsets.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.books.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.photos.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.livetv.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.playlists.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[CollectionType.folders.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      // The field is assigned only after every entry has been tried, as the last step of class
      // initialization.
      $SwitchMap$com$alrolio$jellywave$data$models$items$CollectionType = iArr;
   }
}

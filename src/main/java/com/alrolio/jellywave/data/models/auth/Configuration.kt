package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * The language preferences and subtitleMode are plain Strings, not enums, so any value passes
 * through unchecked here. The list fields are read-only Lists, and copy() is shallow, so copies
 * share those list instances.
 */
data class Configuration(
    @b_2("AudioLanguagePreference")
    val audioLanguagePreference: String,
    @b_2("CastReceiverId")
    val castReceiverId: String,
    @b_2("DisplayCollectionsView")
    val displayCollectionsView: Boolean,
    @b_2("DisplayMissingEpisodes")
    val displayMissingEpisodes: Boolean,
    @b_2("EnableLocalPassword")
    val enableLocalPassword: Boolean,
    @b_2("EnableNextEpisodeAutoPlay")
    val enableNextEpisodeAutoPlay: Boolean,
    @b_2("GroupedFolders")
    val groupedFolders: List<String>,
    @b_2("HidePlayedInLatest")
    val hidePlayedInLatest: Boolean,
    @b_2("LatestItemsExcludes")
    val latestItemsExcludes: List<String>,
    @b_2("MyMediaExcludes")
    val myMediaExcludes: List<String>,
    @b_2("OrderedViews")
    val orderedViews: List<String>,
    @b_2("PlayDefaultAudioTrack")
    val playDefaultAudioTrack: Boolean,
    @b_2("RememberAudioSelections")
    val rememberAudioSelections: Boolean,
    @b_2("RememberSubtitleSelections")
    val rememberSubtitleSelections: Boolean,
    @b_2("SubtitleLanguagePreference")
    val subtitleLanguagePreference: String,
    @b_2("SubtitleMode")
    val subtitleMode: String
)

/*
 * Carries display, playback and subtitle settings as a Gson-mapped JSON object, each property
 * bound to its capitalized key. Four properties are strings, four are string lists and the other
 * eight are Boolean flags.
 */
package com.alrolio.jellywave.data.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key absent from the JSON leaves its property
 * null at runtime despite the non-null Kotlin types, and data class equality compares all sixteen.
 */
data class Configuration(
    @SerializedName("AudioLanguagePreference")
    val audioLanguagePreference: String,
    @SerializedName("CastReceiverId")
    val castReceiverId: String,
    @SerializedName("DisplayCollectionsView")
    val displayCollectionsView: Boolean,
    @SerializedName("DisplayMissingEpisodes")
    val displayMissingEpisodes: Boolean,
    @SerializedName("EnableLocalPassword")
    val enableLocalPassword: Boolean,
    @SerializedName("EnableNextEpisodeAutoPlay")
    val enableNextEpisodeAutoPlay: Boolean,
    @SerializedName("GroupedFolders")
    val groupedFolders: List<String>,
    @SerializedName("HidePlayedInLatest")
    val hidePlayedInLatest: Boolean,
    @SerializedName("LatestItemsExcludes")
    val latestItemsExcludes: List<String>,
    @SerializedName("MyMediaExcludes")
    val myMediaExcludes: List<String>,
    @SerializedName("OrderedViews")
    val orderedViews: List<String>,
    @SerializedName("PlayDefaultAudioTrack")
    val playDefaultAudioTrack: Boolean,
    @SerializedName("RememberAudioSelections")
    val rememberAudioSelections: Boolean,
    @SerializedName("RememberSubtitleSelections")
    val rememberSubtitleSelections: Boolean,
    @SerializedName("SubtitleLanguagePreference")
    val subtitleLanguagePreference: String,
    @SerializedName("SubtitleMode")
    val subtitleMode: String
)

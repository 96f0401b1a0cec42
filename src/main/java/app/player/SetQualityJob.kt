package app.player

import app.settings.QualityEdit
import app.settings.getDataStore2
import app.settings.PreferencesEditor as c_2

suspend fun PlayerViewModel.setQualityJob(index: Int) {
    // Suspends until c_2.n finishes applying this QualityEdit to the store.
    c_2.n(getDataStore2(settings.appContext), QualityEdit(index, null))
}

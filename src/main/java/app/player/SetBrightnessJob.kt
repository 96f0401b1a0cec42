package app.player

import app.settings.BrightnessEdit
import app.settings.getDataStore2
import com.bumptech.glide.c_2

suspend fun PlayerViewModel.setBrightnessJob(brightness: Float) {
    // Suspends until c_2.n finishes applying this BrightnessEdit to the store.
    c_2.n(getDataStore2(settingsManager.context), BrightnessEdit(brightness, null))
}

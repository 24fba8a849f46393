/*
 * Holds app-wide state, created on first access: the loaded item data, the settings and the fit
 * list. Their snapshot-state members make any composable that reads them recompose when they
 * change.
 */
package ixlavik

import androidx.compose.runtime.*
import eve.data.EveData
import ixlavik.fits.FitHandle

object IxlavikContext {
    val eveData = EveData.load()
    val settings = Settings()
    val fits = mutableStateListOf<FitHandle>()
}

class Settings {
    val prices = Prices()

    class Prices {
        var showInFitEditor by mutableStateOf(false)
    }
}

/*
 * Holds a fit's modules and friendly effects as snapshot state. Assigning a new list, as += does,
 * is what triggers recomposition.
 */
package ixlavik.fits

import androidx.compose.runtime.*
import eve.data.types.*

class FitHandle(val name: String?, val shipType: ShipType) {
    var modules by mutableStateOf(listOf<ModuleType>())
    var friendlyEffects by mutableStateOf(listOf<ModuleType>())
}
